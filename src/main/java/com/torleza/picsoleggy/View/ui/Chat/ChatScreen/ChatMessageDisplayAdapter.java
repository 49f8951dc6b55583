/*
 * Binds a chat conversation's messages into a RecyclerView, showing messages sent by the current
 * user as outgoing rows and all others as incoming rows. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills text, image, time,
 * day header, quoted reply and a one-shot highlight. Tapping a quoted reply finds the quoted
 * message's position and hands it to the registered OnItemClickListener. The screen can then call
 * ChangeRepliedMsgBackgroundfor_2Sec with that position, and the next bind of that row fades its
 * background.
 */
package com.torleza.picsoleggy.View.ui.Chat.ChatScreen;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ValueEventListener;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.ui.Chat.ChatModels.Message;
import com.torleza.picsoleggy.View.ui.Chat.ViewChatImageAcitivity;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the message list, the current user's id and the hosting Activity. Every callback reads
 * these fields at the moment it runs, so replacing them through UpdateAdapter changes what later
 * binds and clicks see.
 */
public class ChatMessageDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter positions index straight into this list, so its order is the on-screen order.
     */
    public ArrayList<Message> MessageArrylist;
    public String Current_userID;
    public Activity mActivity;
    public Global globalclass;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Both switches must handle every code that getItemViewType can return.
     */
    private final int TYPE_INCOMING = 1;
    private final int TYPE_OUTGOING = 2;


    private ValueEventListener mValueEventListener,mValueEventListener1;
    private String ChattingWithUserName="";

    /**
     * Position whose background should fade on its next bind, or -1 when no highlight is pending.
     */
    private int repiledViewpostion=-1;

    public ChatMessageDisplayAdapter(Activity mActivity, ArrayList<Message> MessageArrylist, String Current_userID,String ChatingwithName) {
        this.mActivity = mActivity;
        this.MessageArrylist = MessageArrylist;
        this.Current_userID = Current_userID;
        this.ChattingWithUserName = ChatingwithName;
        // Global is built from the Activity and is used here to load message and reply images into
        // ImageViews.
        globalclass = new Global(mActivity);


    }


    public void ChangeRepliedMsgBackgroundfor_2Sec(int pos)
    {
        // Only records the position. Nothing changes on screen until onBindViewHolder binds that
        // position and HighlightMessage sees the match.
        repiledViewpostion = pos;
    }


    // Updates the message list
    public void UpdateAdapter(ArrayList<Message> list, String Current_userId,String ChatingwithName) {
        // Only the references are swapped and no notify method is called, so rows already bound
        // keep their old content until the adapter is notified.
        this.MessageArrylist = list;
        this.Current_userID = Current_userId;
        this.ChattingWithUserName = ChatingwithName;

    }

    @Override
    public int getItemCount() {
        // Row count equals list size, with no extra header or footer rows.
        return MessageArrylist.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {
        // The row type depends only on the sender. A message whose sender id equals
        // Current_userID, ignoring case, gets TYPE_OUTGOING; every other message gets
        // TYPE_INCOMING.
        Message message = MessageArrylist.get(position);
        if (messageFromCurrentUser(message)) {
            // If the current user is the sender of the message
            return TYPE_OUTGOING;
        } else {
            // If some other user sent the message
            return TYPE_INCOMING;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's own view type decides the cast below, so it always agrees with the holder
        // that onCreateViewHolder built.
        switch (holder.getItemViewType()) {
            case TYPE_INCOMING:
                final IncomingViewHolder incomingmessageViewholder = (IncomingViewHolder) holder;

                // Starts empty, so a message whose data is missing still shows a blank caption
                // instead of leftover text from a recycled row.
                String chatMsg="";

                if(!CommanUtils.isNull(MessageArrylist.get(position).getData()))
                {
                    chatMsg = MessageArrylist.get(position).getData();
                }

                // Text equal to the word image, in any case, is cleared, so that row shows no
                // caption text.
                if(chatMsg.equalsIgnoreCase("image"))
                {
                    chatMsg="";
                }





                Global.setTextview(incomingmessageViewholder.chatTV,chatMsg);


                // Only incoming rows show this sender label; the outgoing layout's matching view
                // is never filled.
                String UserNamAndeCode = MessageArrylist.get(position).getBdn_userNameandEcode();
                Global.setTextview(incomingmessageViewholder.tv_bdn_userName,UserNamAndeCode);




                // The image view is shown only when the message has an image URL and is hidden
                // otherwise. Setting it both ways stops a recycled row from keeping a picture from
                // its previous message.
                if(!CommanUtils.isNull(MessageArrylist.get(position).getImageURL()))
                {

                    globalclass.DisplayImagewithCache(mActivity,MessageArrylist.get(position).getImageURL(),
                            incomingmessageViewholder.img_view);
                    incomingmessageViewholder.img_view.setVisibility(View.VISIBLE);

                }
                else
                {
                    incomingmessageViewholder.img_view.setVisibility(View.GONE);
                }


                // The stored date string is reformatted with the pattern dd-MM-yyyy hh:mm a. If
                // the formatter returns nothing, the raw stored string is shown as is, so a time
                // in an unexpected format still appears.
                String timingText = "";
                if (!CommanUtils.isNull(MessageArrylist.get(position).getMessageDate()))
                    timingText = DateUtils.GiveDateFormatedforchatlist(MessageArrylist.get(position).getMessageDate(), "dd-MM-yyyy hh:mm a");
                if (!CommanUtils.isNull(timingText))
                    Global.setTextview(incomingmessageViewholder.timeTV,timingText);
                else
                    Global.setTextview(incomingmessageViewholder.timeTV,MessageArrylist.get(position).getMessageDate());



                Global.setTextview(incomingmessageViewholder.tv_messageTpye,MessageArrylist.get(position).getMessagetype());










                // The day header depends on the previous row's date as well, so it must be
                // computed per position rather than per message.
                DisplayDateformessage(position,incomingmessageViewholder.tv_date);

                // The shared helper hides or fills the quoted-reply block, so incoming and
                // outgoing rows render replies the same way.
                DisplayRepliedMessage(position,
                incomingmessageViewholder.rel_replyMsg,
                incomingmessageViewholder.tv_replyingMsg_userID,
                incomingmessageViewholder.tv_replyingMsg,
                incomingmessageViewholder.img_icon,
                incomingmessageViewholder.img_replied_image);

                // Runs after the other binds so the fade starts from the finished row's
                // background.
                HighlightMessage(position,incomingmessageViewholder.rel_mainChat);







                incomingmessageViewholder.rel_replyMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Defaults to this row, so if no message key matches, the listener
                        // receives the tapped row's own position.
                        int pos = position;


                        // Find the position of the replied message by matching its key
                        if(!CommanUtils.isNull(MessageArrylist.get(pos).getReplied_message_key()))
                        {
                            // Linear scan for the first message whose key equals the replied key,
                            // ignoring case. Messages without a key are skipped. For example, a
                            // replied key held by the message at index 3 ends the loop with pos 3.
                            for (int b = 0; b < MessageArrylist.size(); b++) {
                                if(!CommanUtils.isNull(MessageArrylist.get(b).getMessage_key())) {
                                    if (MessageArrylist.get(position).getReplied_message_key().equalsIgnoreCase(MessageArrylist.get(b).getMessage_key()))
                                    {
                                        pos = b;

                                        break;
                                    }
                                }
                            }
                        }



                        // Clicks do nothing if no listener has been registered through
                        // setOnItemClickListener.
                        if (onItemClickListener != null) {

                            onItemClickListener.onRepliedMsgViewClicked(pos);


                        }

                    }
                });

                incomingmessageViewholder.img_view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // The full-size viewer receives the image URL under the ImageURL
                                // extra and is launched from the adapter's Activity.
                                Intent imageintent = new Intent(mActivity, ViewChatImageAcitivity.class);
                                imageintent.putExtra("ImageURL", MessageArrylist.get(position).getImageURL());
                                mActivity.startActivity(imageintent);


                            }

                        });


                break;
            case TYPE_OUTGOING:
                // Mirrors the incoming branch, but adds the read-receipt icon and leaves out the
                // sender label.
                final OutgoingViewHolder outgoingmessageViewholder = (OutgoingViewHolder) holder;

                String chatMsg1="";

                if(!CommanUtils.isNull(MessageArrylist.get(position).getData()))
                {
                    chatMsg1 = MessageArrylist.get(position).getData();
                }

                // Same rule as for incoming rows: a bare image word is shown as no caption.
                if(chatMsg1.equalsIgnoreCase("image"))
                {
                    chatMsg1="";
                }


                Global.setTextview(outgoingmessageViewholder.chatTV,chatMsg1);


                String timingText1 = "";
                if (!CommanUtils.isNull(MessageArrylist.get(position).getMessageDate()))
                    timingText1 = DateUtils.GiveDateFormatedforchatlist(MessageArrylist.get(position).getMessageDate(), "dd-MM-yyyy hh:mm a");

                if (!CommanUtils.isNull(timingText1))
                    Global.setTextview(outgoingmessageViewholder.timeTV,timingText1);
                else
                    Global.setTextview(outgoingmessageViewholder.timeTV,MessageArrylist.get(position).getMessageDate());




                if(!CommanUtils.isNull(MessageArrylist.get(position).getImageURL()))
                {
                    globalclass.DisplayImagewithCache(mActivity,MessageArrylist.get(position).getImageURL(),
                            outgoingmessageViewholder.img_view);
                    outgoingmessageViewholder.img_view.setVisibility(View.VISIBLE);

                }
                else
                {

                    outgoingmessageViewholder.img_view.setVisibility(View.GONE);
                }









                try {
                    if (mActivity.getResources() != null) {
                        // isSeen chooses between the read-receipt drawable and the unseen tick. A
                        // missing drawable resource is caught and printed, leaving the icon as it
                        // was.
                        if (MessageArrylist.get(position).isSeen()) {
                            outgoingmessageViewholder.messageStatusIV.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.message_got_read_receipt_from_target));
                        } else {
                            outgoingmessageViewholder.messageStatusIV.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.unseen_tick));
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }



                Global.setTextview(outgoingmessageViewholder.tv_messageTpye,MessageArrylist.get(position).getMessagetype());




                DisplayDateformessage(position,outgoingmessageViewholder.tv_date);

                DisplayRepliedMessage(position,
                        outgoingmessageViewholder.rel_replyMsg,
                        outgoingmessageViewholder.tv_replyingMsg_userID,
                        outgoingmessageViewholder.tv_replyingMsg,
                        outgoingmessageViewholder.img_icon,
                        outgoingmessageViewholder.img_replied_image);



                HighlightMessage(position,outgoingmessageViewholder.rel_mainChat);



                // Same key lookup as for incoming rows. The tapped position is the fallback when
                // no key matches.
                outgoingmessageViewholder.rel_replyMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        int pos = position;


                        // Find the position of the replied message by matching its key
                        if(!CommanUtils.isNull(MessageArrylist.get(pos).getReplied_message_key()))
                        {
                            for (int b = 0; b < MessageArrylist.size(); b++) {
                                if(!CommanUtils.isNull(MessageArrylist.get(b).getMessage_key())) {
                                    if (MessageArrylist.get(position).getReplied_message_key().equalsIgnoreCase(MessageArrylist.get(b).getMessage_key()))
                                    {
                                        pos = b;

                                        break;
                                    }
                                }
                            }
                        }



                        if (onItemClickListener != null) {

                            onItemClickListener.onRepliedMsgViewClicked(pos);


                        }


                    }
                });
                // Opens the same image viewer as incoming rows.
                outgoingmessageViewholder.img_view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                Intent imageintent = new Intent(mActivity, ViewChatImageAcitivity.class);
                                imageintent.putExtra("ImageURL", MessageArrylist.get(position).getImageURL());
                                mActivity.startActivity(imageintent);


                            }

                        });

                break;
        }
    }

    /**
     * Fades the row background only when this bind is for the pending highlight position.
     */
    private void HighlightMessage(final int position, final RelativeLayout rel_mainChat) {
        if (repiledViewpostion  == position) {
            // Clearing the pending position first makes the highlight one-shot, so rebinding or
            // scrolling back to the row does not replay it.
            repiledViewpostion=-1;
            // The animator lives in a static field of GlobalClass, so each new highlight replaces
            // the reference to the previous one.
            GlobalClass.colorAnimation1=null;
            int transblacshade = R.color.transblack1;
            final int colorFrom = mActivity.getResources().getColor(transblacshade);
            // ARGB value 0 is fully transparent, so the row fades from the transblack1 shade to no
            // background.
            final int colorTo = 0;

            // ArgbEvaluator blends each colour channel separately, so alpha and RGB move together
            // over the fade.
            GlobalClass.colorAnimation1 = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);


            try {

            // 2000 ms matches the two seconds in the setter's name.
            GlobalClass.colorAnimation1.setDuration(2000);
            GlobalClass.colorAnimation1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // Each animation frame writes the blended colour straight onto the captured
                    // row layout.
                    rel_mainChat.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });

            GlobalClass.colorAnimation1.start();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }


        }
    }

    private boolean messageFromCurrentUser(@NonNull Message message) {
        // Calling equalsIgnoreCase on Current_userID means the id set through the constructor or
        // UpdateAdapter must be non-null; a null sender uid simply compares unequal.
        return Current_userID.equalsIgnoreCase(message.getSenderUid());
    }
    // A View Holder for displaying incoming messages
    public class IncomingViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rel_mainChat,rel_replyMsg;
        private TextView tv_replyingMsg_userID,tv_replyingMsg;
        public TextView tv_bdn_userName,tv_messageTpye,tv_date;
        public ImageView img_view;
        private ImageView img_icon,img_replied_image;





        public TextView chatTV,timeTV;

         /**
          * Looks up every incoming-row view once, so binding only sets content. The ids must exist
          * in item_messsage_incoming.
          */
         public IncomingViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            chatTV = itemView.findViewById(R.id.chatTV);
            timeTV = itemView.findViewById(R.id.timeTV);
            tv_bdn_userName = itemView.findViewById(R.id.tv_bdn_userName);
            tv_messageTpye = itemView.findViewById(R.id.tv_messageTpye);
            img_view = itemView.findViewById(R.id.img_view);
            rel_mainChat = itemView.findViewById(R.id.rel_mainChat);
            rel_replyMsg = itemView.findViewById(R.id.rel_replyMsg);

            tv_replyingMsg_userID = itemView.findViewById(R.id.tv_replyingMsg_userID);
            tv_replyingMsg = itemView.findViewById(R.id.tv_replyingMsg);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_replied_image = itemView.findViewById(R.id.img_replied_image);





        }
    }


    // A View Holder for displaying outgoing messages
    public class OutgoingViewHolder extends RecyclerView.ViewHolder {
        public TextView chatTV, timeTV;
        public TextView tv_messageTpye;
        private RelativeLayout rel_mainChat,rel_replyMsg;
        private TextView tv_replyingMsg_userID,tv_replyingMsg;
        public ImageView messageStatusIV,img_view;
        private ImageView img_icon,img_replied_image;
        public TextView tv_date;

        /**
         * Looks up the outgoing-row views, including the read-receipt icon that only this layout
         * uses.
         */
        public OutgoingViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            chatTV = itemView.findViewById(R.id.chatTV);
            timeTV = itemView.findViewById(R.id.timeTV);
            TextView tv_bdn_userName = itemView.findViewById(R.id.tv_bdn_userName);
            tv_messageTpye = itemView.findViewById(R.id.tv_messageTpye);
            messageStatusIV = itemView.findViewById(R.id.messageStatusIV);
            img_view = itemView.findViewById(R.id.img_view);
            rel_mainChat = itemView.findViewById(R.id.rel_mainChat);
            rel_replyMsg = itemView.findViewById(R.id.rel_replyMsg);

            tv_replyingMsg_userID = itemView.findViewById(R.id.tv_replyingMsg_userID);
            tv_replyingMsg = itemView.findViewById(R.id.tv_replyingMsg);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_replied_image = itemView.findViewById(R.id.img_replied_image);




        }
    }


    /**
     * Shows a day header above a message when it starts a new day. Both the message's day and
     * today are rendered as dd MMMM yyyy strings and compared as text, ignoring case.
     */
    private void DisplayDateformessage(int position, TextView tv_date) {

        SimpleDateFormat responseFormat = new SimpleDateFormat("dd MMMM yyyy");
        // PresentDate uses the default locale, so it matches messageTimingText only when DateUtils
        // produces the same month names.
        String PresentDate = responseFormat.format(new Date(System.currentTimeMillis()));

        String messageTimingText = DateUtils.Req_Date_Req(MessageArrylist.get(position).getMessageDate(), "dd-MM-yyyy hh:mm a", "dd MMMM yyyy");



        Date messageDate = null;
        String oldstringDate = MessageArrylist.get(position).getMessageDate();
        // A separate parse with Locale.US produces a Date for the yesterday check. If parsing
        // fails, messageDate stays null and the header falls back to the formatted day instead of
        // YESTERDAY.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
        try {
            messageDate = sdf.parse(oldstringDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }




        // After the first row, the header shows only when this message's day differs from the
        // previous row's day. For example, two messages sent on the same day give equal day
        // strings, and the second one's header is hidden.
        if (position > 0) {

            String messageTimingText_prev = DateUtils.Req_Date_Req(MessageArrylist.get(position-1).getMessageDate(), "dd-MM-yyyy hh:mm a", "dd MMMM yyyy");






            // When the previous message's date cannot be reduced to a day, the header is hidden, so a
            // recycled view keeps nothing from its last bind.
            if (CommanUtils.isNull(messageTimingText_prev)) {
                // previous message has no date: hide the date label
                tv_date.setVisibility(View.GONE);
            }
            else if (messageTimingText.equalsIgnoreCase(messageTimingText_prev))
            {
                // dont show dates
                tv_date.setVisibility(View.GONE);
            }
            else if (!messageTimingText.equalsIgnoreCase(PresentDate))
            {
                // A past day shows YESTERDAY when DateUtils says so; any other past day shows its
                // upper-cased day string.
                tv_date.setVisibility(View.VISIBLE);

                if (messageDate != null  &&  DateUtils.isYesterday(messageDate.getTime()))
                {
                    Global.setTextview(tv_date, "YESTERDAY");
                }
                else {
                    Global.setTextview(tv_date, messageTimingText.toUpperCase());
                }
            }
            else if (messageTimingText.equalsIgnoreCase(PresentDate))
            {
                // A day change that lands on today shows TODAY.
                tv_date.setVisibility(View.VISIBLE);
                Global.setTextview(tv_date, "TODAY");
            }
        }
        else {


            // The first row always shows a header, because there is no earlier message to compare
            // against. Only a thrown exception leaves the header's visibility unchanged.
            try {
                // present or past
                if (!messageTimingText.equalsIgnoreCase(PresentDate))
                {
                    tv_date.setVisibility(View.VISIBLE);

                    if (messageDate != null  && DateUtils.isYesterday(messageDate.getTime()))
                    {
                        Global.setTextview(tv_date,"YESTERDAY");
                    }
                    else {
                        Global.setTextview(tv_date,messageTimingText.toUpperCase());
                    }
                }
                else if (messageTimingText.equalsIgnoreCase(PresentDate))
                {
                    tv_date.setVisibility(View.VISIBLE);
                    Global.setTextview(tv_date,"TODAY");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Fills the quoted-reply block from the replied fields stored on the message itself, without
     * looking up the quoted message in the list.
     */
    private void DisplayRepliedMessage(final int position,
                                       RelativeLayout rel_replyMsg,
                                       TextView tv_replyingMsg_userID,
                                       TextView tv_replyingMsg,
                                       ImageView img_icon, ImageView img_replied_image) {
        // Hidden first, so any row without a replied message ends up with no quote block,
        // including recycled rows.
        rel_replyMsg.setVisibility(View.GONE);

        if(!CommanUtils.isNull(MessageArrylist.get(position).getReplied_message()))
        {
            rel_replyMsg.setVisibility(View.VISIBLE);

            // The quoted author is shown as You when their id matches the current user, ignoring
            // case. Otherwise the stored replied username is shown.
            if(!CommanUtils.isNull(MessageArrylist.get(position).getReplied_message_userid()) && MessageArrylist.get(position).getReplied_message_userid().equalsIgnoreCase(Current_userID))
            {
                Global.setTextview(tv_replyingMsg_userID, "You");
            }
            else
            {
                Global.setTextview(tv_replyingMsg_userID, MessageArrylist.get(position).getReplied_message_username());
            }


            Global.setTextview(tv_replyingMsg, MessageArrylist.get(position).getReplied_message());



            // The thumbnail and its icon appear together only when the quoted message carried an
            // image URL.
            if(!CommanUtils.isNull(MessageArrylist.get(position).getReplied_image_url()))
            {
                img_icon.setVisibility(View.VISIBLE);
                img_replied_image.setVisibility(View.VISIBLE);
                globalclass.DisplayImagewithCache(mActivity, MessageArrylist.get(position).getReplied_image_url(), img_replied_image);

            }
            else
            {
                img_icon.setVisibility(View.GONE);
                img_replied_image.setVisibility(View.GONE);
            }


        }
    }

    //////////////////////// INTERFACE //////////////////////////
    public interface OnItemClickListener {

        /**
         * Receives the adapter position of the quoted message, or the tapped row's own position
         * when no message key matched.
         */
        void onRepliedMsgViewClicked(int position);
    }


    /**
     * Read at click time, so a listener set after binding still receives clicks.
     */
    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(ChatMessageDisplayAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //////////////////////// INTERFACE //////////////////////////



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row use the parent's layout
        // params, while the RecyclerView attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each view type known to this adapter maps to its own layout and holder class.
        switch (viewType) {
            case TYPE_INCOMING:
                view = inflater.inflate(R.layout.item_messsage_incoming, parent, false);
                return new IncomingViewHolder(view);
            case TYPE_OUTGOING:
                view = inflater.inflate(R.layout.item_messsage_outgoing, parent, false);
                return new OutgoingViewHolder(view);
        }
        return onCreateViewHolder(parent, viewType);
    }
}
