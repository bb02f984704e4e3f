/*
 * Renders each DataSim as a row with an image and a title, using the layout resource passed to the
 * constructor. Both the image and the title come from integer resource ids held in the item.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmerex.simsupport.R;

import java.util.ArrayList;

public class AdapterSim extends ArrayAdapter<DataSim>{

	public Context context; 
	public int resource; 
	public ArrayList<DataSim> model; 
	ImageView img_contact;
	LayoutInflater inflater;
	
	public AdapterSim(Context context, int resource, ArrayList<DataSim> objects) {
		super(context, resource, objects); 
		this.context=context;
		this.resource=resource;
		this.model=objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		// A row is inflated only when the ListView has no view to recycle. A recycled view keeps
		// its children, so the lookups below find them again.
		if(convertView==null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(resource, null);	
		}
		TextView tv_title=(TextView)convertView.findViewById(R.id.tv_title);
		img_contact=(ImageView)convertView.findViewById(R.id.img_contact);
		
		// getLinkImage must be a drawable id, and getName goes to setText(int), so it is read as a
		// string resource id.
		img_contact.setImageResource(model.get(position).getLinkImage()); 
		tv_title.setText(model.get(position).getName());
		return convertView;
	}
}
