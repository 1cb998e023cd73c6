/*
 * Keeps a list of integer widget IDs in WidgetIdsTable, with single and transactional bulk
 * inserts, deletion by ID or of all rows, and an unordered read.
 */
package com.calroro.w10launcher.DB;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

public class WidgetIdsDAO {
	public void save(int id){
		WidgetIdsTable sm = new WidgetIdsTable();
		sm.setWidgetIdsTable(id);
		sm.save();		
	}
	
	/**
	 * Builds new models from the input IDs so each save inserts a row; any failure before
	 * setTransactionSuccessful rolls back every insert.
	 */
	public void bulkInsert(List<WidgetIdsTable> list){
		  ActiveAndroid.beginTransaction();
		  try {
		      for (int i = 0; i < list.size(); i++) {
		            WidgetIdsTable sm  = new WidgetIdsTable();
		            sm.id = list.get(i).id;
		            sm.save();
		        }
		        ActiveAndroid.setTransactionSuccessful();
		    } finally {
		        ActiveAndroid.endTransaction(); 
		    }		
	}
	
	public void deleteAll(){
		new Delete().from(WidgetIdsTable.class).execute();
	}
	
	public void deleteItem(int id){
		new Delete().from(WidgetIdsTable.class).where("widgetId = ?",id).execute();
	}
	
	public List<WidgetIdsTable> getAll(){
		return new Select().from(WidgetIdsTable.class).execute();
	}
	
}
