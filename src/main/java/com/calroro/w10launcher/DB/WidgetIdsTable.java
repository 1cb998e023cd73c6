/*
 * ActiveAndroid model with a single column, storing one widget id per row in WidgetIds.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "WidgetIds")
public class WidgetIdsTable extends Model {
	@Column(name = "widgetId")
	public int id;

	public void setWidgetIdsTable(int id) {
		this.id = id;
	}
}
