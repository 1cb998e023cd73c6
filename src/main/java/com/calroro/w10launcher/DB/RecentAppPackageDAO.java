/*
 * Persists recent entries together with a position index; reads come back ordered by that index,
 * and single entries are removed by position rather than by package.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class RecentAppPackageDAO {
	public void save(String Name, String Package, String infoName,
			boolean isApp, int position) {
		RecentAppPackageTable sm = new RecentAppPackageTable();
		sm.setRecentAppPackageTable(Name, Package, infoName, isApp, position);
		sm.save();
	}

	/**
	 * Copies all five fields into fresh models inside one transaction; an empty list commits
	 * nothing, and an exception rolls back the rows already saved.
	 */
	public void bulkInsert(List<RecentAppPackageTable> list) {
		ActiveAndroid.beginTransaction();
		try {
			for (int i = 0; i < list.size(); i++) {
				RecentAppPackageTable sm = new RecentAppPackageTable();
				sm.name = list.get(i).name;
				sm.pkg = list.get(i).pkg;
				sm.infoName = list.get(i).infoName;
				sm.isApp = list.get(i).isApp;
				sm.position = list.get(i).position;

				sm.save();
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	public void deleteAll() {
		new Delete().from(RecentAppPackageTable.class).execute();
	}

	/**
	 * Removes every row holding this position, because nothing here keeps positions unique.
	 */
	public void deleteItem(int position) {
		new Delete().from(RecentAppPackageTable.class)
				.where("position = ?", position).execute();
	}

	/**
	 * Highest position first: stored positions 0, 3 and 7 are returned as 7, 3, 0.
	 */
	public List<RecentAppPackageTable> getAll() {
		return new Select()
				.from(RecentAppPackageTable.class).orderBy("position DESC")
				.execute();
	}

}
