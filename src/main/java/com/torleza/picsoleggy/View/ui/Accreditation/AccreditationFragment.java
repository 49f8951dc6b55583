package com.torleza.picsoleggy.View.ui.Accreditation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.GlobalClass;

/**
 * Static screen: it only inflates its layout and asks GlobalClass to change the Torleza icon.
 */
public class AccreditationFragment extends Fragment {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_accreditation, container, false);
        // Runs on every view creation, so the icon state is reapplied when the fragment returns
        // from the back stack.
        GlobalClass.ShowTorlezaIcon(getActivity(), false);
        return view;
    }




}
