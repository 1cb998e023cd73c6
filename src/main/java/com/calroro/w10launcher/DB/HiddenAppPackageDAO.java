/*
 * Keeps a separate list of name and package pairs in HiddenAppPackageTable, with the same single
 * save, transactional bulk insert, delete and read operations as the other DAOs here.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class HiddenAppPackageDAO {
	public void save(String Name,String Package){
		HiddenAppPackageTable sm = new HiddenAppPackageTable();
		sm.setHiddenAppPackageTable(Name, Package);
		sm.save();		
	}
	
	/**
	 * Builds a fresh model per element so each save inserts rather than updates; an exception
	 * before setTransactionSuccessful rolls back every row of the batch.
	 */
	public void bulkInsert(List<HiddenAppPackageTable> list){
		  ActiveAndroid.beginTransaction();
		  try {
		      for (int i = 0; i < list.size(); i++) {
		    	  HiddenAppPackageTable sm  = new HiddenAppPackageTable();
		            sm.name = list.get(i).name;
		            sm.pkg = list.get(i).pkg;
		            sm.save();
		        }
		        ActiveAndroid.setTransactionSuccessful();
		    } finally {
		        ActiveAndroid.endTransaction(); 
		    }		
	}
	
	public void deleteAll(){
		new Delete().from(HiddenAppPackageTable.class).execute();
	}
	
	public void deleteItem(String Package){
		// Deletes all rows with this package, not just the first one.
		new Delete().from(HiddenAppPackageTable.class).where("Package = ?",Package).execute();
	}
	
	public List<HiddenAppPackageTable> getAll(){
		return new Select().from(HiddenAppPackageTable.class).execute();
	}
	
}
