/*
 * Builds the data for an ExpandableListView of a profile's child tests. listDataHeader keeps group
 * names in first-seen order, and listDataChild maps each name to its children. Without the childs
 * extra, both stay empty and the test-count text is left unset.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torleza.picsoleggy.Model.RateCal.userModel.GroupWiseChild_Model;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a POP or profile tapped in the rate calculator: its name, fasting and its child tests,
 * grouped by group name, from the extras TTLRateCalAdapter passes.
 */
public class ProfileActvity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_profile);

        TextView tst_name = findViewById(R.id.tst_name);
        TextView txt_fasting = findViewById(R.id.txt_fasting);
        TextView txt_numberoftests = findViewById(R.id.txt_numberoftests);
        ExpandableListView exp_test = findViewById(R.id.exp_test);

        Global.setTextview(tst_name, getIntent().getStringExtra("name"));
        Global.setTextview(txt_fasting, getIntent().getStringExtra("fasting"));

        // Null when the extra is missing; the grouping loop and the count are then skipped.
        ArrayList<TestModel.ChildsBean> childs = getIntent().getParcelableArrayListExtra("childs");
        List<String> listDataHeader = new ArrayList<>();
        HashMap<String, List<GroupWiseChild_Model.Child>> listDataChild = new HashMap<>();
        if (childs != null) {
            for (TestModel.ChildsBean childsBean : childs) {
                // A group's first child adds its header and an empty list, so A, B, A gives
                // headers A then B, with two tests under A; HashMap also accepts a null group name
                // as a key.
                if (!listDataChild.containsKey(childsBean.getGroup_name())) {
                    listDataHeader.add(childsBean.getGroup_name());
                    listDataChild.put(childsBean.getGroup_name(), new ArrayList<>());
                }
                GroupWiseChild_Model.Child child = new GroupWiseChild_Model.Child();
                child.setChld_name(childsBean.getName());
                // get cannot return null here, because the key was ensured just above.
                listDataChild.get(childsBean.getGroup_name()).add(child);
            }
            // Counts every child across all groups, for example 3 for A, B, A.
            Global.setTextview(txt_numberoftests, "Tests: " + childs.size());
        }
        // Set even when nothing was grouped, so the list shows empty rather than stale data.
        exp_test.setAdapter(new ExpandableListAdapter(this, listDataHeader, listDataChild));
    }
}
