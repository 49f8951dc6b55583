/*
 * Shows a searchable two-column grid of artworks loaded from the server. onCreateView finds the
 * views, sets up the grid and, when a connection is detected, asks ArtworkController to fetch the
 * list; the controller later calls getResponse with the result. A SUCCESS response stores the full
 * list in ArtWorkArry and attaches a new adapter. Each search edit then either filters that full
 * list into filterlist or restores the full list, and passes the result to the same adapter.
 * ArtWorkArry itself is never changed by searching.
 */
package com.torleza.picsoleggy.View.ui.ProductArkwork;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.torleza.picsoleggy.Model.ProductArtworkArray;
import com.torleza.picsoleggy.Model.ProductArtworkModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.ArtworkController;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.ToastFile;

import java.util.ArrayList;

public class ProductArtworkFragment extends Fragment {
    private static final String TAG_FRAGMENT = ProductArtworkFragment.class.getSimpleName();
    private EditText edt_Search;
    /**
     * ArtWorkArry holds the full response list, and filterlist is rebuilt from it on every
     * non-empty search edit.
     */
    private ArrayList<ProductArtworkArray> ArtWorkArry, filterlist;
    ProductArtworkAdapter productArtworkAdapter;
    RecyclerView product_artwork_recycle;
    ProductArtworkModel productArtworkModel;
    ConnectionDetector connectionDetector;

    private void Artwork() {
        if (connectionDetector.isConnectingToInternet()) {
            // The controller receives this fragment so that it can hand the parsed result back
            // through getResponse.
            ArtworkController controller = new ArtworkController(this, getContext());
            controller.CallArtworkController();
        } else {
            Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
        }
    }

    public void getResponse(ProductArtworkModel artworkModel) {
        productArtworkModel = artworkModel;
        try {
            // The response check ignores case, so a response of "success" is accepted too; any
            // other value, or none, is shown as a toast and the grid is left untouched.
            if (CommanUtils.isNull(productArtworkModel.getRESPONSE()) || !productArtworkModel.getRESPONSE().equalsIgnoreCase("SUCCESS")) {
                Global.ShowToast(getActivity(), productArtworkModel.getRESPONSE(), 1);
                return;
            }
            ArtWorkArry = productArtworkModel.getImageurl();
            // The adapter is created only when the list passes checkArryList; otherwise
            // productArtworkAdapter stays null and the grid has no adapter.
            if (Global.checkArryList(ArtWorkArry)) {
                productArtworkAdapter = new ProductArtworkAdapter(this, ArtWorkArry);
                product_artwork_recycle.setAdapter(productArtworkAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_productartwork, container, false);

        edt_Search = view.findViewById(R.id.edt_Search);
        connectionDetector = new ConnectionDetector(getContext());
        CommanUtils.setVolleyReq(getContext());
        new GsonBuilder().create();
        CommanUtils.progress(getActivity(), false);

        product_artwork_recycle = view.findViewById(R.id.product_artwork);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        product_artwork_recycle.setHasFixedSize(true);
        // The two-column GridLayoutManager is the one the grid uses.
        product_artwork_recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        Artwork();
        initListener();
        return view;
    }


    private void initListener() {
        edt_Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Text is trimmed before both the emptiness check and the match, so spaces around
                // the query do not affect the results.
                if (!(CommanUtils.isNull(s.toString().trim()))) {
                    filter(s.toString().trim());
                } else {
                    // Clearing the search puts back the full list and re-shows the grid, which an
                    // earlier search with no match may have hidden.
                    if (productArtworkAdapter != null) {
                        product_artwork_recycle.setVisibility(View.VISIBLE);
                        productArtworkAdapter.UpdateList(ArtWorkArry);
                        productArtworkAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Matching is a case-insensitive substring test on the profile name: the query "rose"
     * upper-cases to "ROSE" and matches an item named "Red Rose Print".
     */
    private void filter(String text) {
        filterlist = new ArrayList<>();
        if (Global.checkArryList(ArtWorkArry)) {
            for (int i = 0; i < ArtWorkArry.size(); i++) {
                if (ArtWorkArry.get(i).getProfilename().toUpperCase().contains(text.toUpperCase())) {
                    filterlist.add(ArtWorkArry.get(i));
                }
            }
        }

        if (Global.checkArryList(filterlist)) {
            // Before any successful response there is no adapter, so matches cannot be shown yet.
            if (productArtworkAdapter != null) {
                product_artwork_recycle.setVisibility(View.VISIBLE);
                productArtworkAdapter.UpdateList(filterlist);
                productArtworkAdapter.notifyDataSetChanged();
            }
        } else {
            // When nothing matches, the grid is hidden and a toast is shown, while the adapter
            // keeps its previous list until the next match or until the search is cleared.
            product_artwork_recycle.setVisibility(View.GONE);
            Global.ShowToast(getActivity(), ToastFile.NoRecordFound, 1);
        }
    }

}
