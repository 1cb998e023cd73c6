/*
 * ActiveAndroid row in RecentAppInfo for one recent entry, app or not, which MainActivity tells
 * apart from others by pkg together with infoName.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "RecentAppInfo")
public class RecentAppPackageTable extends Model {
	@Column(name = "Name")
	public String name;

	@Column(name = "Package")
	public String pkg;

	@Column(name = "Info")
	public String infoName;

	@Column(name = "isApp")
	public boolean isApp;

	/**
	 * Orders the recent list: getAll returns the highest position first, and each new entry is
	 * saved one above the current top.
	 */
	@Column(name = "position")
	public int position;

	public void setRecentAppPackageTable(String Name, String Pkg, String infoName,
			boolean isApp, int position) {
		this.name = Name;
		this.pkg = Pkg;
		this.infoName = infoName;
		this.isApp = isApp;
		this.position = position;
	}
}
