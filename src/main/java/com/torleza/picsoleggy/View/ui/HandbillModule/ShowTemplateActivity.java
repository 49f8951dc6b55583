/*
 * Lists the available handbill templates in a two-column grid. onCreate sets the layout, then
 * initView sets up the toolbar and, when online, asks ShowTemplateController to load templates
 * once. getResponse fills the grid from the result. Tapping a template is handled inside
 * TemplateAdapter.
 */
package com.torleza.picsoleggy.View.ui.HandbillModule;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.TemplateResponse;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.ShowTemplateController;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;

import java.util.ArrayList;
import java.util.List;

public class ShowTemplateActivity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();
    public RecyclerView recy_handbill;
    public TemplateAdapter templateAdapter;
    private Toolbar mToolbar;
    private Global globalClass;
    public ConnectionDetector cd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalClass = new Global(this);
        setContentView(R.layout.fragment_shw_template);
        // Must follow setContentView, because initView and Navigation look up views from this
        // layout.
        initView();

    }

    /**
     * Sets up the toolbar titled "Templates", with a white title and a back arrow whose tap
     * finishes this activity.
     */
    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Templates");
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTemplateActivity.this.finish();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {

        cd = new ConnectionDetector(this);
        recy_handbill = findViewById(R.id.rec_handbill);
        Navigation();
        if (cd.isConnectingToInternet()) {
            // Loads only once, at creation, unlike the handbill list screen, which reloads on
            // every resume.
            new ShowTemplateController(ShowTemplateActivity.this).calltemplateApi();
        } else {
            // When offline the grid stays empty and no retry is made while this activity lives.
            Global.ShowToast(this, Constants.CHECK_INTERNET_CONN, 1);
        }
    }

    public void getResponse(List<TemplateResponse.HandbillBean> templates) {
        try {
            // For a null or empty result a toast is shown and the method returns before any
            // adapter is set, so the grid stays empty.
            if (templates == null || templates.isEmpty()) {
                Global.ShowToast(this,Constants.DATA_NOT_FOUND,1);
                return;
            }

            // The cast requires an ArrayList; any other List type throws ClassCastException, which
            // the catch below prints.
            templateAdapter = new TemplateAdapter(ShowTemplateActivity.this, (ArrayList<TemplateResponse.HandbillBean>) templates);
            recy_handbill.setLayoutManager(new GridLayoutManager(this, 2));
            recy_handbill.setAdapter(templateAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
