/*
 * Binds each DataInformationSim in the list to a row inflated from the given layout resource,
 * putting its title and name into two text views. The activities here use it with item_info, both
 * for phone contacts and for device telephony details.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calmerex.simsupport.R;

import java.util.ArrayList;

public class AdapterInfo extends ArrayAdapter<DataInformationSim>{

	public Context context; 
	public int resource; 
	public ArrayList<DataInformationSim> model; 
	LayoutInflater inflater;
	
	TextView tv_title,tv_name;

	public AdapterInfo(Context context, int resource, ArrayList<DataInformationSim> items) {
		super(context, resource, items); 
		this.context=context;
		this.resource=resource;
		this.model=items;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		// Only a null convertView causes inflation; a recycled row is reused as is. The text views
		// are looked up again on every call because tv_title and tv_name are shared fields, not
		// stored per row. Inflating with a null parent means the root's layout params from XML are
		// not applied.
		if(convertView==null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(resource, null);	
		}
		tv_title=(TextView)convertView.findViewById(R.id.tv_title_info);
		tv_name=(TextView)convertView.findViewById(R.id.tv_name_info);
		tv_title.setText(model.get(position).getTitle());
		tv_name.setText(model.get(position).getName());
		
		return convertView;
	}
}
