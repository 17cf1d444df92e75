/*
 * Builds a one-screen expandable list of steel profile categories, where each group is filled from
 * a string-array resource and each profile row has a checkbox. onCreate first fills the header
 * list and the header-to-names map, then copies them into a nested list of color objects in header
 * order, so the adapter's group index matches the header index. ColorAdapter reads that nested
 * list for counts, ids and row binding, and writes checkbox changes back into the same color
 * objects. Once the list is in place, an interstitial ad is created and a load is requested.
 */
package com.valmedor.steel.selector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Group titles in display order; prepareListData also uses their index positions to key the
     * child map.
     */
    List<String> listDataHeader;
    /**
     * Maps each header string to its profile names and is built once, in prepareListData.
     */
    HashMap<String, List<String>> listDataChild;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExpandableListView listView = new ExpandableListView(this);
        // setContentView triggers the onContentChanged override below.
        setContentView(listView);

        prepareListData();
        // Holds one inner list per group, in the same order as listDataHeader, and every item
        // starts unchecked, so checked states reset whenever onCreate runs again.
        ArrayList<ArrayList<color>> colors = new ArrayList<ArrayList<color>>();
        for (String header : listDataHeader) {
            ArrayList<color> group = new ArrayList<color>();
            for (String name : listDataChild.get(header))
                group.add(new color(name, false));
            colors.add(group);
        }
        // The cast holds because prepareListData always assigns an ArrayList to this field.
        listView.setAdapter(new ColorAdapter(this, (ArrayList<String>) listDataHeader, colors));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        // The ad unit id has to be set on this object before the load is requested.
        requestNewInterstitial();
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("ELLIPCON");
        listDataHeader.add("EQUAL");
        listDataHeader.add("UNIVERSAL BEAMS");
        listDataHeader.add("STRUCTURAL TEES");
        listDataHeader.add("SQUARE BARS");

        // Each category's names come from a string-array resource, and copying them into a new
        // ArrayList gives a modifiable list instead of the fixed-size Arrays.asList view.
        String[] universalbeamsarray = getResources().getStringArray(R.array.universalbeams);
        ArrayList<String> universalbeamslist = new ArrayList<String>(Arrays.asList(universalbeamsarray));

        String[] structuralteesarray = getResources().getStringArray(R.array.structuraltees);
        ArrayList<String> structurallist = new ArrayList<String>(Arrays.asList(structuralteesarray));

        String[] ellipconarray = getResources().getStringArray(R.array.ellipcon);
        ArrayList<String> ellipconlist = new ArrayList<String>(Arrays.asList(ellipconarray));

        String[] equalarray = getResources().getStringArray(R.array.equal);
        ArrayList<String> equallist = new ArrayList<String>(Arrays.asList(equalarray));

        String[] squarearray = getResources().getStringArray(R.array.square);
        ArrayList<String> squarelist = new ArrayList<String>(Arrays.asList(squarearray));

        // Adding child data
        listDataChild.put(listDataHeader.get(2), universalbeamslist);// Header, Child data
        listDataChild.put(listDataHeader.get(3), structurallist);
        listDataChild.put(listDataHeader.get(0), ellipconlist);
        listDataChild.put(listDataHeader.get(1), equallist);
        listDataChild.put(listDataHeader.get(4), squarelist);
    }

    private void requestNewInterstitial() {
        // Only load a new ad when none is loading or already loaded
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Log.d("Steel Profile Selector", "onContentChanged");
    }

    /**
     * Reads the groups and colors lists passed in without copying them, so checkbox changes land
     * in the color objects built in onCreate.
     */
    private class ColorAdapter extends BaseExpandableListAdapter {

        private class ViewHolder {
            TextView code;
            CheckBox name;
        }

        private ArrayList<String> groups;
        private ArrayList<ArrayList<color>> colors;
        private LayoutInflater inflater;
        private Context context;

        public ColorAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<color>> colors) {
            this.context = context;
            this.groups = groups;
            this.colors = colors;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return colors.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Packs group and child into one long: group 2, child 5 gives 2*1024+5 = 2053. These
            // stay distinct from each other and from group ids only while every group has fewer
            // than 1024 children.
            return groupPosition * 1024 + childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The list hands back recycled rows, so a row is inflated only when none is offered.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.child_row, parent, false);
            }

            // Declared final so that the listener below captures this row's own item rather than
            // whatever the recycled view showed before.
            final color child = (color) getChild(groupPosition, childPosition);
            TextView te = (TextView) convertView.findViewById(R.id.childname);
            if (te != null)
                te.setText(child.getColor());

            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check1);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            child.setState(isChecked);
                        }
                    }
            );
            // Set only once this row's own listener is attached, so that on a recycled row the
            // listener from its earlier binding can't write this state into another profile.
            checkBox.setChecked(child.getState());

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return colors.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group ids are the multiples of 1024 that child ids are built on, so group 3 gets
            // 3072.
            return groupPosition * 1024;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.group_row, parent, false);
            }
            String m = null;
            m = (String) getGroup(groupPosition);
            TextView te = (TextView) convertView.findViewById(R.id.childname);
            // Only a null entry in groups would skip setting the title, and that would leave a
            // recycled row showing its old text.
            if (m != null)
                te.setText(m);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning false means the child rows themselves are not selectable as list items;
            // checking a profile goes through its checkbox instead.
            return false;
        }

        @Override
        public boolean hasStableIds() {
            // The ids depend only on positions, which name the same items because this code never
            // reorders the lists after onCreate.
            return true;
        }

        @Override
        public void onGroupCollapsed(int groupPosition) {
        }

        @Override
        public void onGroupExpanded(int groupPosition) {
        }
    }
}
