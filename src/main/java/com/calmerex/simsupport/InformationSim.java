/*
 * Reads telephony details of the device and SIM from TelephonyManager, turns them into title/value
 * pairs, and shows them in a list through AdapterInfo. Every value is read once in onCreate, so
 * the list does not change while the screen stays open.
 */
package com.calmerex.simsupport;

import adapter.AdapterInfo;
import adapter.DataInformationSim;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import java.util.ArrayList;

public class InformationSim extends Activity{
	
	ListView lv_info;
	ArrayList<DataInformationSim> model;
	AdapterInfo adapter;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        
        model=new ArrayList<DataInformationSim>();
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        
        DataInformationSim data0=new DataInformationSim();
        data0.setTitle("NameOperator");
        data0.setName(telephonyManager.getNetworkOperatorName());
        model.add(data0);
        
        // The phone-number row is added only when the value is non-null and non-empty. The other
        // rows are added even if their getters return null.
        String line1Number = telephonyManager.getLine1Number();
        if(line1Number != null && !line1Number.equals("")){
        	 DataInformationSim data1=new DataInformationSim();
             data1.setTitle("NumberPhone");
             data1.setName(line1Number);
             model.add(data1);
        }
        
        DataInformationSim data2=new DataInformationSim();
        data2.setTitle("IMEINumber");
        data2.setName(telephonyManager.getDeviceId());
        model.add(data2);
        
        DataInformationSim data3=new DataInformationSim();
        data3.setTitle("SIMSerialNumber");
        data3.setName(telephonyManager.getSimSerialNumber());
        model.add(data3);
        
        DataInformationSim data4=new DataInformationSim();
        data4.setTitle("SubscriberID");
        data4.setName(telephonyManager.getSubscriberId());
        model.add(data4);
        
        DataInformationSim data5=new DataInformationSim();
        data5.setTitle("NetworkType");
        // getNetworkType returns an int, and appending an empty string turns it into text; for
        // example 13 becomes "13". The roaming boolean below is converted the same way, giving
        // "true" or "false".
        data5.setName(telephonyManager.getNetworkType()+"");
        model.add(data5);
      
        DataInformationSim data6=new DataInformationSim();
        data6.setTitle("NetworkCountryISO");
        data6.setName(telephonyManager.getNetworkCountryIso());
        model.add(data6);
        
        DataInformationSim data7=new DataInformationSim();
        data7.setTitle("SoftwareVersion");
        data7.setName(telephonyManager.getDeviceSoftwareVersion());
        model.add(data7);
        
        DataInformationSim data8=new DataInformationSim();
        data8.setTitle("Roaming");
        data8.setName(telephonyManager.isNetworkRoaming()+"");
        model.add(data8);
         
        // The adapter is built after all rows are added, so no notifyDataSetChanged call is
        // needed.
        adapter=new AdapterInfo(InformationSim.this, R.layout.item_info, model);
        
        lv_info=(ListView)findViewById(R.id.lvSimInfo);
        lv_info.setAdapter(adapter);
	}
}
