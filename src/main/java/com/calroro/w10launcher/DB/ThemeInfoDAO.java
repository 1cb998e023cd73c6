/*
 * Records theme entries that tie a resource ID, package name, background ID and icon name
 * together, offering single save, transactional bulk insert, delete and read operations.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class ThemeInfoDAO {
	public void save(int ResourceID,String pkgName,int bgID,String iconName){
		ThemeInfoTable sm = new ThemeInfoTable();
		sm.setThemeInfo(ResourceID, pkgName, bgID,iconName);
		sm.save();		
	}
	
	/**
	 * Each element is copied into a new model so saving inserts fresh rows; the success mark is
	 * set only after every save, so one failure discards the batch.
	 */
	public void bulkInsert(List<ThemeInfoTable> list){
		  ActiveAndroid.beginTransaction();
		  try {
		      for (int i = 0; i < list.size(); i++) {
		            ThemeInfoTable sm  = new ThemeInfoTable();
		            sm.drawableID = list.get(i).drawableID;
		            sm.pkgName = list.get(i).pkgName;
		            sm.bg_id = list.get(i).bg_id;
		            sm.iconName = list.get(i).iconName;
		            sm.save();
		        }
		        ActiveAndroid.setTransactionSuccessful();
		    } finally {
		        ActiveAndroid.endTransaction(); 
		    }		
	}
	
	public void deleteAll(){
		new Delete().from(ThemeInfoTable.class).execute();
	}
	
	/**
	 * Removes every theme row for that package.
	 */
	public void deleteItem(String pkgName){
		new Delete().from(ThemeInfoTable.class).where("pkgName = ?",pkgName).execute();
	}
	
	public List<ThemeInfoTable> getAll(){
		return new Select().from(ThemeInfoTable.class).execute();
	}
	
}
