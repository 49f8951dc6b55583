/*
 * Shows a RecyclerView list of outlab tests with sample-type icons, a rate marked up by the
 * logged-in user's percentage, an info toggle with a description, and check marks for selection.
 * The adapter keeps two lists, the rows on screen and the full test list, matched by
 * case-insensitive name. The constructor copies each full-list test's selected flag onto displayed
 * rows with the same name and gathers the selected ones. Checking or unchecking a row updates the
 * full list and the selected list, passes both to the OutlabInt listener set through
 * SelectedOutlablist, and rebinds every row.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.Outlabdetails;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OutlabAdapter extends RecyclerView.Adapter<OutlabAdapter.MyViewHolder> {
	/**
	 * Rows bound by position; getItemCount counts this list only.
	 */
	public final ArrayList mgetDisplayedList;
	/**
	 * Full test list; when null, the check and uncheck clicks skip the list updates but still call
	 * the listener.
	 */
	public final ArrayList mgetAlltests;
	/**
	 * Tests currently selected, filled from full-list entries marked "y" in the constructor and
	 * changed by the check and uncheck clicks.
	 */
	public final ArrayList mselectedOutlabTest;
	public final AppPreferenceManager appPreferenceManager;
	/**
	 * Marked-up rate of the most recently bound row, overwritten on each bind.
	 */
	public int show;
	public OutlabInt moutlabInt;
	/**
	 * Two and four percent of the most recently bound row's B2B rate, rounded to the nearest
	 * integer.
	 */
	public int discountAmount2;
	public int discountAmount4;
	/**
	 * Scratch holder for the name being matched, shared by the constructor and both click
	 * handlers.
	 */
	private String getTestsNAme;
	public final Context mContext;

	@Override
	public int getItemViewType(int position) {
		// Returning the position gives every row its own view type, so RecyclerView reuses a
		// holder only for the row at the same position.
		return position;
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

		// Each sample type of the row selects one icon by case-insensitive name, and a type
		// matching none of the names gets the "others" icon.
		for (int i = 0; i < ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().size(); i++) {
             ImageView imageView;
			if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("SERUM")) {
				imageView = holder.img_serum;
			}else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("EDTA")) {
				imageView = holder.img_edta;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("URINE")) {
				imageView = holder.img_urine;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("FLUORIDE")) {
				imageView = holder.img_floride;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("SERUM") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("EDTA")) {
				holder.img_serum.setVisibility(View.VISIBLE);
                imageView = holder.img_edta;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("SERUM") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("EDTA") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("URINE")) {
				holder.img_serum.setVisibility(View.VISIBLE);
				holder.img_edta.setVisibility(View.VISIBLE);
                imageView = holder.img_urine;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("SERUM") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("EDTA") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("URINE") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("FLUORIDE")) {
				holder.img_serum.setVisibility(View.VISIBLE);
				holder.img_edta.setVisibility(View.VISIBLE);
				holder.img_urine.setVisibility(View.VISIBLE);
                imageView = holder.img_floride;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("LITHIUM HEPARIN")) {
                imageView = holder.img_lithium;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("SODIUM HEPARIN")) {
                imageView = holder.img_sodium;
			} else if (((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("LITHIUM HEPARIN") && ((Outlabdetails) mgetDisplayedList.get(position)).getSampletype().get(i).getOutlabsampletype().equalsIgnoreCase("SODIUM HEPARIN")) {
				holder.img_lithium.setVisibility(View.VISIBLE);
                imageView = holder.img_sodium;
			}else {
                imageView = holder.img_others;
			}

            // The chosen icon is made visible; a row with sample types SERUM and URINE shows both
            // the serum and the urine icon.
            imageView.setVisibility(View.VISIBLE);
		}


		// The check marks follow the row's selected flag: "y", ignoring case, shows the checked
		// icon and any other value the unchecked one.
		if (((Outlabdetails) mgetDisplayedList.get(position)).getSelected().equalsIgnoreCase("y")) {
			holder.iv_checked.setVisibility(View.VISIBLE);
			holder.iv_unchecked.setVisibility(View.GONE);

		} else {

			holder.iv_checked.setVisibility(View.GONE);
			holder.iv_unchecked.setVisibility(View.VISIBLE);
		}
		// The info icon is shown only when some entry in the shared GlobalClass.testBeanArrayList
		// has this row's name, ignoring case; the loop stops at the first match, and with an empty
		// list the icon keeps the hidden state set by the holder's constructor.
		for (int i = 0; i<GlobalClass.testBeanArrayList.size(); i++) {

			if (GlobalClass.testBeanArrayList.get(i).getTestname().
					equalsIgnoreCase((((Outlabdetails) mgetDisplayedList.get(position)).getName()))) {
				holder.img_info.setVisibility(View.VISIBLE);
				break;

			} else {

				holder.img_info.setVisibility(View.GONE);

			}

		}
		Global.setTextview(holder.test_name_rate_txt, ((Outlabdetails) mgetDisplayedList.get(position)).getName());
		View img_info = holder.img_info;
		img_info.setTag((mgetDisplayedList.get(position)));

		holder.img_info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap toggles the description panel by the row's clickstatus: when false it
				// adds a TextView holding the matching test's description and sets the status
				// true, and when true it hides and empties the panel and sets it false. This runs
				// for every test bean whose name matches.
				for(int i = 0; i< GlobalClass.testBeanArrayList.size(); i++){
					if (GlobalClass.testBeanArrayList.get(i).getTestname().
							equalsIgnoreCase((((Outlabdetails) mgetDisplayedList.get(position)).getName()))) {
					if (!((Outlabdetails) mgetDisplayedList.get(position)).getClickstatus()) {

						holder.lin_desc.setVisibility(View.VISIBLE);
						TextView textView = new TextView(mContext);
						Global.setTextview(textView, GlobalClass.testBeanArrayList.get(i).getTestdescription());
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
						textView.setLayoutParams(layoutParams);
						textView.setGravity(Gravity.LEFT);
						textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
						textView.setTextColor(mContext.getResources().getColor(R.color.black));
						textView.setTextSize(12.0f);
						holder.lin_desc.addView(textView);
						((Outlabdetails) mgetDisplayedList.get(position)).setClickstatus(true);
					} else {
						holder.lin_desc.setVisibility(View.GONE);
						holder.lin_desc.removeAllViews();
						((Outlabdetails) mgetDisplayedList.get(position)).setClickstatus(false);
					}
				}
			}
		}});

		// The en-IN locale groups digits the Indian way, e.g. 125000 formats as "1,25,000".
		NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "in"));
		// Both rate strings must be plain integers; anything else makes Integer.parseInt throw
		// NumberFormatException during binding.
		int b2b =  Integer.parseInt(((Outlabdetails) mgetDisplayedList.get(position)).getRate().getB2b());
		int b2c =  Integer.parseInt(((Outlabdetails) mgetDisplayedList.get(position)).getRate().getB2c());
		String b2bText = format.format(b2b);
		String b2cText = format.format(b2c);
		String modifiedHtmlTxt = "";

		modifiedHtmlTxt = "" + b2bText ;
		// This grouped B2B text is replaced below by the marked-up rate, which is written as a
		// plain integer without grouping.
		Global.setTextview(holder.test_rate_cal_txt,modifiedHtmlTxt);

		modifiedHtmlTxt = "" + b2cText;
		Global.setTextview(holder.txt_b2crate,modifiedHtmlTxt);
		int b2bRate = Integer.parseInt(((Outlabdetails) mgetDisplayedList.get(position)).getRate().getB2b());
		// Percentages are computed in float and rounded half up: a B2B rate of 125 gives 2 × 1.25
		// = 2.5 → 3 and 4 × 1.25 = 5, while a rate of 250 gives 5 and 10.
		discountAmount2 = (int) Math.round((double) (2f * (b2bRate / 100f)));
		discountAmount4 = (int) Math.round((double) ((b2bRate / 100f) * 4f));
		int calulatedRate = b2bRate;

		Global.sout("Discount:"+appPreferenceManager.getLoginResponseModel().getLeggyPercentage());
		// The percentage string picks the markup: "4" adds 4%, "2" or "3" add 2%, null, "1",
		// empty or any other value add nothing.
		show = calulatedRate;
		if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage() == null) {
			show = calulatedRate;
		} else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("4")) {
			// With "4", a B2B rate of 250 shows 260; with "2" or "3" the same rate shows 255.
			calulatedRate = b2bRate + discountAmount4;
			show = calulatedRate;
		} else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("2") || appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("3")) {
			calulatedRate = b2bRate + discountAmount2;
			show = calulatedRate;
		} else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("1") ||
				appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("")) {
			show = calulatedRate;
		}

		Global.setTextview(holder.test_rate_cal_txt, ""+show);

		View.OnClickListener onclick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Outlabdetails)mgetDisplayedList.get(position)).setIschecked(true);
				holder.iv_unchecked.setVisibility(View.GONE);
				holder.iv_checked.setVisibility(View.VISIBLE);
				getTestsNAme = ((Outlabdetails) mgetDisplayedList.get(position)).getName();
				if (mgetAlltests != null) {
					try {
						for (int i = 0; i < mgetAlltests.size(); i++) {
							if (((Outlabdetails) mgetAlltests.get(i)).getName().equalsIgnoreCase(getTestsNAme)) {
								mselectedOutlabTest.add((Outlabdetails) mgetAlltests.get(i));
								((Outlabdetails) mgetAlltests.get(i)).setSelected("y");
							}
						}
					} catch (Exception e) {
						// Errors while scanning the full list are printed, and the listener is
						// still called with the lists as far as they were changed.
						e.printStackTrace();
					}
				}

				moutlabInt.getSelectedOutlablist(mselectedOutlabTest);
				moutlabInt.getUpdatedOutlablist(mgetAlltests);
				notifyDataSetChanged();

			}
		};
		holder.iv_unchecked.setOnClickListener(onclick);

		View.OnClickListener uncheckclick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Outlabdetails)mgetDisplayedList.get(position)).setIschecked(false);
				holder.iv_checked.setVisibility(View.GONE);
				holder.iv_unchecked.setVisibility(View.VISIBLE);
				getTestsNAme = ((Outlabdetails) mgetDisplayedList.get(position)).getName();
				if (mgetAlltests != null) {
					try {
						for (int i = 0; i < mgetAlltests.size(); i++) {
							if (((Outlabdetails) mgetAlltests.get(i)).getName().equalsIgnoreCase(getTestsNAme)) {
								mselectedOutlabTest.remove(mgetAlltests.get(i));
								((Outlabdetails) mgetAlltests.get(i)).setSelected("n");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				moutlabInt.getSelectedOutlablist(mselectedOutlabTest);
				moutlabInt.getUpdatedOutlablist(mgetAlltests);
				notifyDataSetChanged();

			}
		};
		holder.iv_checked.setOnClickListener(uncheckclick);

	}


	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		// Inflating with the parent but without attaching lets the layout params come from the
		// parent while RecyclerView adds the row itself.
		View mView = layoutInflater.inflate(R.layout.rate_cal_single_test, parent, false);
		return new MyViewHolder(mView);
	}
	public OutlabAdapter(Context mContext, ArrayList<Outlabdetails> mgetDisplayedList, ArrayList<Outlabdetails> mgetAlltests) {
		this.mContext = mContext;
		this.mgetDisplayedList = mgetDisplayedList;
		this.mgetAlltests = mgetAlltests;
		// The adapter owns this list; it starts empty and is filled from the full list just below.
		this.mselectedOutlabTest = new ArrayList();
		this.appPreferenceManager = new AppPreferenceManager(mContext);
		try {
			if (mgetAlltests != null) {
				for (int i = 0; i < mgetAlltests.size(); i++) {
					if ((((Outlabdetails) mgetAlltests.get(i)).getSelected().equalsIgnoreCase("y"))) {
						mselectedOutlabTest.add((Outlabdetails) mgetAlltests.get(i));//adding outlabs
					}
				}
			}
			// Each displayed row takes the selected flag of every full-list test with the same
			// name, ignoring case; when several match the last one wins, and a row with no match
			// keeps its own flag.
			if (mgetDisplayedList != null) {
				for (int j = 0; j < mgetDisplayedList.size(); j++) {
					getTestsNAme = ((Outlabdetails) mgetDisplayedList.get(j)).getName();
					for (int k = 0; k < mgetAlltests.size(); k++) {
						if (((Outlabdetails) mgetAlltests.get(k)).getName().equalsIgnoreCase(getTestsNAme)) {
							if ((((Outlabdetails) mgetAlltests.get(k)).getSelected().equalsIgnoreCase("y")))
								((Outlabdetails) mgetDisplayedList.get(j)).setSelected("y");
							else {
								((Outlabdetails) mgetDisplayedList.get(j)).setSelected("n");
							}
						}
					}
				}
			}


		} catch (Exception e) {
			// Any exception, including one from reading a null full list while rows are synced, is
			// printed and the adapter keeps whatever state was reached.
			e.printStackTrace();
		}

	}

	/**
	 * Registers the callback that receives the selected list and the updated full list after each
	 * check or uncheck.
	 */
	public void SelectedOutlablist(OutlabInt outlabInt) {
		moutlabInt = outlabInt;
	}

	/**
	 * Callback for selection changes: the first method gets the selected tests and the second the
	 * full list with its updated flags, called in that order on every check and uncheck.
	 */
	public interface OutlabInt {
		void getSelectedOutlablist(ArrayList<Outlabdetails> mselectedOutlabTest);
		void getUpdatedOutlablist(ArrayList<Outlabdetails> mgetAlltests);
	}

	@Override
	public int getItemCount() {
		return mgetDisplayedList.size();
	}


	/**
	 * Caches the row's views once per holder; the info icon starts hidden and binding shows it
	 * only when a matching description exists.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public final TextView test_name_rate_txt,test_rate_cal_txt,txt_b2crate;
		public final ImageView iv_checked,iv_unchecked,img_serum,img_edta,img_urine,img_floride,img_others,img_lithium,img_sodium,img_info;
		public final LinearLayout lin_desc;


		public MyViewHolder(View itemView) {
			super(itemView);
			ImageView imgLocked;
			LinearLayout parentLL;

			test_name_rate_txt = itemView.findViewById(R.id.test_name_rate_txt);
			test_rate_cal_txt = itemView.findViewById(R.id.test_rate_cal_txt);
			txt_b2crate = itemView.findViewById(R.id.txt_b2crate);
			iv_checked = itemView.findViewById(R.id.iv_checked);
			iv_unchecked = itemView.findViewById(R.id.iv_unchecked);
			img_serum = itemView.findViewById(R.id.img_serum);
			img_edta = itemView.findViewById(R.id.img_edta);
			img_urine = itemView.findViewById(R.id.img_urine);
			img_floride = itemView.findViewById(R.id.img_floride);
			img_others = itemView.findViewById(R.id.img_others);
			img_lithium = itemView.findViewById(R.id.img_lithium);
			img_sodium = itemView.findViewById(R.id.img_sodium);
			imgLocked=itemView.findViewById(R.id.iv_locked);
			parentLL=itemView.findViewById(R.id.parent_ll);
			img_info = itemView.findViewById(R.id.img_info);
			img_info.setVisibility(View.GONE);
			lin_desc = itemView.findViewById(R.id.lin_desc);

		}
	}

}
