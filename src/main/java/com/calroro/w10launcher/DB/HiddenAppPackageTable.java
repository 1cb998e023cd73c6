/*
 * ActiveAndroid row for one hidden app in HiddenAppInfo; MainActivity hides and unhides apps by
 * matching pkg, and the setter fills both columns at once.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "HiddenAppInfo")
public class HiddenAppPackageTable extends Model {
	@Column(name = "Name")
	public String name;

	@Column(name = "Package")
	public String pkg;

	public void setHiddenAppPackageTable(String Name, String Pkg) {
		this.name = Name;
		this.pkg = Pkg;
	}
}
