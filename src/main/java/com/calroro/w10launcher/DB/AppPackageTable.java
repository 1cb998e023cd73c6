/*
 * ActiveAndroid model mapped to the AppInfo table, where each row holds a display name, package,
 * info name and app and hidden flags.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "AppInfo")
public class AppPackageTable extends Model {
	@Column(name = "Name")
	public String name;

	@Column(name = "isApp")
	public boolean isApp;

	@Column(name = "Package")
	public String pkg;

	@Column(name = "Info")
	public String infoName;

	@Column(name = "isHidden")
	public boolean isHidden;

	/**
	 * Fills all five columns at once; the row reaches the database only when save() is called
	 * afterwards.
	 */
	public void setAppPackageTable(String Name, boolean isApp, String Pkg,
			String infoName, boolean isHidden) {
		this.name = Name;
		this.isApp = isApp;
		this.pkg = Pkg;
		this.infoName = infoName;
		this.isHidden = isHidden;
	}
}
