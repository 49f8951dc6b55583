/*
 * Backs an expandable list whose groups are the header strings in one list and whose children are
 * looked up in a map by that header string. Group rows show either the sole child's name or the
 * header with a child count, and child rows show each child's name. Both row kinds inflate their
 * layouts only when no recycled view is passed in. Every lookup goes from list position to header
 * to map entry, so each header needs an entry in the map.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.torleza.picsoleggy.Model.RateCal.userModel.GroupWiseChild_Model;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Global;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
	
	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<GroupWiseChild_Model.Child>> _listDataChild;
	
	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<GroupWiseChild_Model.Child>> listChildData) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Resolves the group's header first, then indexes that header's child list; a header with
		// no map entry yields null and fails on the second get.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions and hasStableIds returns false, so ids are not kept across data
		// changes.
		return childPosition;
	}
	
	@RequiresApi(api = Build.VERSION_CODES.P)
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		GroupWiseChild_Model.Child child = (GroupWiseChild_Model.Child) getChild(groupPosition, childPosition);
		// Inflates list_item only when no recycled view is supplied; a reused row just has its
		// label text replaced.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item, null);
		}
		TextView lblListItem = convertView
				.findViewById(R.id.lblListItem);
		Global.setTextview(lblListItem, child.getChld_name());
		
		return convertView;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}
	
	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		try{
		String headerTitle = (String) getGroup(groupPosition);
		// The first child is read before the branch because a single-child group shows that
		// child's name in place of the header.
		GroupWiseChild_Model.Child item = (GroupWiseChild_Model.Child) getChild(groupPosition, 0);
		
			if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}
		
		TextView lblListHeader = convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		ImageView imgDrop = convertView
				.findViewById(R.id.img_drop);
		TextView txt_plus = convertView
				.findViewById(R.id.txt_plus);
		// With exactly one child the header shows that child's name and the row is made clickable;
		// otherwise it shows the header with the count, e.g. header "Lipid" with 3 children
		// becomes "Lipid(3)", and the row is not clickable. Both branches hide the plus text and
		// the arrow icon.
		if (this._listDataChild.get(this._listDataHeader.get(groupPosition)).size() == 1) {
			Global.setTextview(lblListHeader,item.getChld_name());
			
			convertView.setClickable(true);
			txt_plus.setVisibility(View.GONE);
			imgDrop.setVisibility(View.GONE);
			
		} else {
			convertView.setClickable(false);
			txt_plus.setVisibility(View.GONE);
			imgDrop.setVisibility(View.GONE);
			Global.setTextview(lblListHeader,(headerTitle+"("+this._listDataChild.get(this._listDataHeader.get(groupPosition)).size()+")"));
		}}catch (Exception e){
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
