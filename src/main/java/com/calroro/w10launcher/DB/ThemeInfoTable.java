/*
 * ActiveAndroid row in ThemeInfo linking a theme package to drawable and background resource ids
 * and an icon name. The Java field bg_id maps to column bgID, and the setter's ResourceID fills
 * drawableID.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "ThemeInfo")
public class ThemeInfoTable extends Model {
	@Column(name = "drawableID")
	public int drawableID;

	@Column(name = "pkgName")
	public String pkgName;

	@Column(name = "bgID")
	public int bg_id;

	@Column(name = "iconName")
	public String iconName;

	public void setThemeInfo(int ResourceID, String pkgName, int bgID, String iconName) {
		this.drawableID = ResourceID;
		this.pkgName = pkgName;
		this.bg_id = bgID;
		this.iconName = iconName;
	}
}
