/*
 * Shows the device's phone contacts in a list, lets the user filter them by display name, and
 * returns the chosen contact's number to the calling activity. loadData fills model once in
 * onCreate, and search rebuilds modelSearch from model. The list switches between two AdapterInfo
 * instances depending on whether the search text is empty. A search can start from typing, the
 * search icon or the Enter key, and tapping a row ends the activity with a result.
 */
package com.calmerex.simsupport;

import adapter.AdapterInfo;
import adapter.DataInformationSim;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class DanhBaDienThoai extends Activity implements OnKeyListener{

	ImageView imgSearch;
	EditText edSearch;
	ListView lv_danhba;
	/**
	 * model holds every phone row loaded from the contacts provider; modelSearch holds the current
	 * filtered subset and is cleared and refilled on each search.
	 */
	ArrayList<DataInformationSim> model,
									  modelSearch;
	/**
	 * adapter wraps model and adapterSearch wraps modelSearch; swapping which one the ListView
	 * uses is how the filtered view is shown and hidden.
	 */
	AdapterInfo adapter,
			    	 adapterSearch;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danhbadienthoai);
        lv_danhba=(ListView)findViewById(R.id.lvSimDanhBa);
        
        model=new ArrayList<DataInformationSim>();
        modelSearch=new ArrayList<DataInformationSim>();
        
        adapter=new AdapterInfo(DanhBaDienThoai.this, R.layout.item_info, model);
        adapterSearch =new AdapterInfo(DanhBaDienThoai.this, R.layout.item_info, modelSearch);
        
        lv_danhba.setAdapter(adapter);
        
        edSearch=(EditText)findViewById(R.id.edSearch);
        imgSearch=(ImageView)findViewById(R.id.imgSearch);
        
        // Must run after adapter is created, because loadData calls adapter.notifyDataSetChanged
        // as it adds rows.
        loadData();
        
        edSearch.setOnKeyListener(this);
        
        imgSearch.setOnClickListener(new View.OnClickListener() {
	            	@Override
	            	public void onClick(View arg0) {
	            		// With an empty field the current adapter stays as it is, but the keyboard
	            		// is hidden in either case.
	            		if(edSearch.getText().toString().length()>0){
	                     	lv_danhba.setAdapter(adapterSearch);
	            			search(edSearch.getText().toString());
	            		}
	            		InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
	            		imm.hideSoftInputFromWindow(edSearch.getWindowToken(), 0);
	            	}
        });
        
        edSearch.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void onTextChanged(CharSequence s, int start, int before, int count) {
                	// Every text change filters again, and clearing the field restores the full
                	// list without touching modelSearch.
                	if(s.length()>0){
                		lv_danhba.setAdapter(adapterSearch);
                		search(s);
                	}else{
                		lv_danhba.setAdapter(adapter);
                	}
        	}
            
        	@Override
        	public void beforeTextChanged(CharSequence s, int start, int count,
        			int after) {
        		
        	}
        	
        	@Override
        	public void afterTextChanged(Editable s) {
        		
        	}
        });
        
        lv_danhba.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				back(position);
			}
		});
	}
    
    /**
     * Case-insensitive substring match on the title, which holds the display name. For example,
     * the key "An" becomes "an" and matches both "Joanna" and "ANNE". An empty key matches every
     * title. Matching items are the same objects held in model.
     */
    public void search(CharSequence key){
    	String tempKey=key.toString().toLowerCase();
    	modelSearch.clear();
    	for(int i=0;i<model.size();i++){
    		if(model.get(i).getTitle().toLowerCase().contains(tempKey)){
    			modelSearch.add(model.get(i));
    		}
    	}
    	adapterSearch.notifyDataSetChanged();
    }
    
    /**
     * Ends the activity; the caller receives the number, stored as the item's name in loadData,
     * under the key "result".
     */
    public void back(int pos){
    	Intent returnIntent = new Intent();
    	// the position refers to whichever list (full or filtered) is currently shown
        returnIntent.putExtra("result",((DataInformationSim) lv_danhba.getItemAtPosition(pos)).getName());
      	setResult(RESULT_OK,returnIntent);
      	finish();
    }
    
    public void loadData(){
    	 Uri people = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    	 
    	 String[] projection = new String[] {
    			 ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
    			    ContactsContract.CommonDataKinds.Phone.NUMBER
    	 };

    	 // Queries every phone-number row, so a contact with several numbers appears once per
    	 // number. No selection or sort order is given, so the order is left to the provider.
    	 Cursor people_data = getContentResolver().query(people, projection, null, null, null);

    	 // Column indexes are looked up once, outside the loop, since they are the same for every
    	 // row.
    	 int indexName = people_data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
    	 int indexNumber = people_data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

    	 // moveToFirst returns false for an empty result, so the do-while body never runs when
    	 // there are no contacts.
    	 if (people_data.moveToFirst()) {
    	 do {
    		 		String name = people_data.getString(indexName);
    			    String number = people_data.getString(indexNumber);
    			    DataInformationSim data=new DataInformationSim();
    			    data.setTitle(name);
   					data.setName(number);
   					model.add(data);
   					// The adapter is notified after each added row, not once after the loop.
   					adapter.notifyDataSetChanged();
    		}while (people_data.moveToNext());
    	 }
    	 people_data.close();
    }

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// An IME search or done code, or an Enter key-down without Shift, counts as a submit.
		// Returning true consumes the event; any other key returns false so the EditText handles
		// it normally.
		if (((keyCode == EditorInfo.IME_ACTION_SEARCH)
		      || (keyCode == EditorInfo.IME_ACTION_DONE)
		      || (event.getAction() == KeyEvent.ACTION_DOWN
		          && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
		          && !event.isShiftPressed()) {
			// Only edSearch registers this listener. Any other view id does nothing but still
			// consumes the key.
			switch (v.getId()) {
			case R.id.edSearch:
        				if(edSearch.getText().toString().length()>0){
        					lv_danhba.setAdapter(adapterSearch);
               			search(edSearch.getText().toString());
               		}
               		InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
               		imm.hideSoftInputFromWindow(edSearch.getWindowToken(), 0);
				break;
			default:
				break;
			}
		    return true;
		  }
		  return false;
	}  
}
