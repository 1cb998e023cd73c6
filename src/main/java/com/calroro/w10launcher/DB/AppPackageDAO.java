/*
 * Stores and reads app entries in the AppInfo table through ActiveAndroid; single saves,
 * transactional bulk inserts, deletes by package or of everything, and unfiltered reads all work
 * on AppPackageTable rows.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class AppPackageDAO {
	public void save(String Name,boolean isApp,String Package,String infoName,boolean isHidden){
		AppPackageTable sm = new AppPackageTable();
		sm.setAppPackageTable(Name, isApp, Package,infoName,isHidden);
		sm.save();		
	}
	
	/**
	 * Copies each element's fields into a fresh model so every save inserts a new row; if any save
	 * throws, endTransaction runs without the success mark and the whole batch rolls back.
	 */
	public void bulkInsert(List<AppPackageTable> list){
		  ActiveAndroid.beginTransaction();
		  try {
		      for (int i = 0; i < list.size(); i++) {
		            AppPackageTable sm  = new AppPackageTable();
		            sm.name = list.get(i).name;
		            sm.isApp = list.get(i).isApp;
		            sm.pkg = list.get(i).pkg;
		            sm.infoName = list.get(i).infoName;
		            sm.isHidden = list.get(i).isHidden;
		            sm.save();
		        }
		        ActiveAndroid.setTransactionSuccessful();
		    } finally {
		        ActiveAndroid.endTransaction(); 
		    }		
	}
	
	public void deleteAll(){
		new Delete().from(AppPackageTable.class).execute();
	}
	
	public void deleteItem(String Package){
		// Removes every row whose Package matches, since nothing here keeps package values unique.
		new Delete().from(AppPackageTable.class).where("Package = ?",Package).execute();
	}
	
	public List<AppPackageTable> getAll(){
		return new Select().from(AppPackageTable.class).execute();
	}
	
}
