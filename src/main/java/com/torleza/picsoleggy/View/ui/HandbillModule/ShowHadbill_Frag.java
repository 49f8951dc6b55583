/*
 * Shows the logged-in client's generated handbills in a two-column grid, with a button that opens
 * the template picker. onCreate prepares the activity reference, connection checker and preference
 * manager. onViewCreated binds the views, and onResume, when online, passes this fragment and the
 * stored mobile number to GetTemplateController. The public methods getTemplateResponse and
 * hideTemplate fill the grid and switch between the header and the empty-state text. Both use
 * views bound in initUI, so they must run after onViewCreated.
 */
package com.torleza.picsoleggy.View.ui.HandbillModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.HandbillsResponse;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.GetTemplateController;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ShowHadbill_Frag extends Fragment implements View.OnClickListener {


    /**
     * Static, so it holds the activity from the most recent onCreate of any instance of this
     * fragment.
     */
    public static FragmentActivity mActivity ;
    public  TextView no_HB;
    public ConnectionDetector cd;
    private String  TAG= getClass().getSimpleName();
    public TextView generated_HB;
    public RecyclerView recy_handbill ;
    public HandbillAdapter handbillAdapter;
    private AppPreferenceManager appPreferenceManager;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super so the inflated view from onCreateView is available for the lookups in
        // initUI.
        initUI(view);
    }

    /**
     * FUNCTION TO INITIALIZE THE VIEW
     */
    private void initUI(View v) {
        TextView fabButton = v.findViewById(R.id.fab_add);
        fabButton.setOnClickListener(this);
         // This replaces the checker built in onCreate with one built from the fragment's context.
         cd = new ConnectionDetector(getContext());
        new Global(getContext());
        recy_handbill = v.findViewById(R.id.rec_handbill);
        generated_HB = v.findViewById(R.id.textview_generated_handbills);
        no_HB = v.findViewById(R.id.no_handbills_found);



    }

    /**
     * Shows the client's generated handbills in a two-column grid.
     */
    public void getTemplateResponse(List<HandbillsResponse.HandbillsByCleintBean> handbills) {
        try {
            // The adapter is only replaced when Global.checkArryList accepts the list; otherwise
            // the grid keeps whatever it showed before.
            if (Global.checkArryList(handbills)) {
                // The cast requires the list to be an ArrayList; any other List type throws
                // ClassCastException, which the catch below prints, leaving the grid unchanged.
                handbillAdapter = new HandbillAdapter(getActivity(), (ArrayList<HandbillsResponse.HandbillsByCleintBean>) handbills);
                recy_handbill.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                recy_handbill.setAdapter(handbillAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add button opens the template picker, where a template can be chosen for a new
            // handbill.
            case R.id.fab_add:
                Intent intent = new Intent(getActivity(), ShowTemplateActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity   = getActivity();
        GlobalClass.ShowTorlezaIcon(getActivity(), false);
        new Global(mActivity);
        cd             = new ConnectionDetector(mActivity);
        // Read in onResume to get the logged-in user's mobile number for the handbill request.
        appPreferenceManager = new AppPreferenceManager(mActivity);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shw_handbill, container, false);
    }


    public void hideTemplate(String resId) {
        // The response code is compared case-insensitively, so "res500x" also shows the
        // no-handbills text; any other code shows the header. resId must not be null.
        if (resId.equalsIgnoreCase("RES500X") ){
            generated_HB.setVisibility(View.GONE);
            no_HB.setVisibility(View.VISIBLE);


        }else{
      no_HB.setVisibility(View.GONE);
            generated_HB.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again after returning from the template
        // screen; when offline only a toast appears and the current grid stays as it was.
        if(cd.isConnectingToInternet()){
            new GetTemplateController(ShowHadbill_Frag.this).calltemplateApi(appPreferenceManager.getLoginResponseModel().getMOBILE());
        }else{
            Global.ShowToast(mActivity, Constants.CHECK_INTERNET_CONN, 1);
        }

    }
}
