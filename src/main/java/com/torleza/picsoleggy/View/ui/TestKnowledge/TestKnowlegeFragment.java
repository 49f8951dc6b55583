/*
 * Lists tests in a RecyclerView with a search box that narrows the list by test name. onCreateView
 * inflates the layout, wires the views in initui and asks TestKnowledgeController for the tests.
 * getresponse keeps the returned model and binds its result list when the response id matches
 * RES0000. Each edit of the search text strips a leading space, zero or parenthesis, then rebuilds
 * a filtered list from the full stored result and binds it through BindAdapter, which swaps in a
 * new adapter every time.
 */
package com.torleza.picsoleggy.View.ui.TestKnowledge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.TestKnowledgeModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.TestKnowledgeController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import java.util.ArrayList;

public class TestKnowlegeFragment extends Fragment {

    public TestKnowledgeModel testKnowledgeModel;
    public View root;
    public RecyclerView recyclerView;
    public TestKnowledgeAdapter testKnowledgeAdapter;
    public EditText edt_search;
    /**
     * Raw list holding the matches from the latest search edit.
     */
    public ArrayList filterlist;
    public void getresponse(TestKnowledgeModel response) {
        // The model is stored before any check, and the search watcher reads this field as its
        // full source list.
        testKnowledgeModel=response;
        if (CommanUtils.isNull(testKnowledgeModel.getRespId())) return;
        if (testKnowledgeModel.getRespId().equalsIgnoreCase(AppConstants.RES0000)) {
            try {
                if (Global.checkArryList(testKnowledgeModel.getResult())) {

                    BindAdapter(testKnowledgeModel.getResult());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // root must exist before initui, which finds every view inside it.
        root = inflater.inflate(R.layout.fragment_test_knowlege, container, false);
        GlobalClass.ShowTorlezaIcon(getActivity(),false);
        initui();
        // initui runs first, so recyclerView and edt_search are assigned before the tests are
        // requested.
        new TestKnowledgeController(this,getContext()).GetTests();
        return root;
    }

    private void BindAdapter(ArrayList<TestKnowledgeModel.ResultBean> resultBeans) {
        try {
            if (Global.checkArryList(resultBeans)) {
                // A fresh adapter is built on each call, so the shown rows are exactly the list
                // passed in.
                testKnowledgeAdapter = new TestKnowledgeAdapter(getContext(), resultBeans);
                recyclerView.setAdapter(testKnowledgeAdapter);
                testKnowledgeAdapter.notifyDataSetChanged();
            } else {
                Global.ShowToast(getActivity(), ToastFile.NoRecordFound, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initui() {

        recyclerView = root.findViewById(R.id.test_recycle);

        edt_search = root.findViewById(R.id.edt_search);


        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = s.toString();

                // Only the first character is removed, so "0blood" becomes "blood" and " (x"
                // becomes "(x".
                if (str.startsWith(" ") || str.startsWith("0") || str.startsWith("(") || str.startsWith(")")) {
                    if (str.length() > 0) {
                        Global.setEditText(edt_search, str.substring(1));
                    } else {
                        Global.setEditText(edt_search, "");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                String str = s.toString().toLowerCase();

                // Rebuilt from the full stored result on every edit, so deleting characters widens
                // the matches again.
                filterlist = new ArrayList();
                try {

                    // Before any response is stored, testKnowledgeModel is null, and the resulting
                    // exception is absorbed by the catch below.
                    if (Global.checkArryList(testKnowledgeModel.getResult())) {
                        for (int i = 0; i < testKnowledgeModel.getResult().size(); i++) {

                            // Matching ignores case, and an empty query matches every name because
                            // contains("") is true.
                            if (testKnowledgeModel.getResult().get(i).getTest_Name().toLowerCase().contains(str)) {
                                filterlist.add(testKnowledgeModel.getResult().get(i));
                            }

                        }
                        if (filterlist != null) {
                            BindAdapter(filterlist);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }
}
