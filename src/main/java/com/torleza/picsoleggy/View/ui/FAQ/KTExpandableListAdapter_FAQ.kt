/*
 * Adapts a list of FAQ entries to an ExpandableListView. Each entry becomes one group row showing
 * its question, with exactly one child row showing its answer. Group rows show an arrow image that
 * flips with the expansion state. Answer rows render the Answers field as HTML, then add web-URL
 * links and make every link tappable. Rows are reused through convertView, so each bind refills
 * every view it touches.
 */
package com.torleza.picsoleggy.View.ui.FAQ

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.torleza.picsoleggy.Model.FAQModel
import com.torleza.picsoleggy.R

class KTExpandableListAdapter_FAQ    // constructor
    (
    var faq_list: ArrayList<FAQModel.PromoterFaq>,
    // context
    var context: Context
) : BaseExpandableListAdapter() {

    // These hold the views of the most recently bound row only, since they are reassigned on every
    // bind.
    private var faq_question: TextView? = null
    private var faq_question_answer: TextView? = null
    var img: ImageView? = null
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Returns the group's own entry, because the single child carries that same question's
        // answer.
        return faq_list[groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        var convertView = convertView

        // A row is inflated only when no recycled one is passed in. Inflating with a null parent
        // means layout params from the XML root are not applied.
        if (convertView == null) {

            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(
                R.layout.faq_child_name_single_view,
                null
            )
        }

        faq_question_answer =
            convertView!!.findViewById<View>(R.id.faq_question_answer) as TextView
        // Only groupPosition is used, because childPosition is always 0 while getChildrenCount
        // returns 1.
        val html = Html.fromHtml(faq_list[groupPosition].Answers)
        faq_question_answer!!.text = html
        Linkify.addLinks(faq_question_answer!!, Linkify.WEB_URLS)
        // Without LinkMovementMethod the links would show but not respond to taps.
        faq_question_answer!!.movementMethod = LinkMovementMethod.getInstance()
        // Linkify drops the links the HTML's own anchors made; they are put back on the shown text,
        // which the movement method has made spannable.
        val shown = faq_question_answer!!.text as Spannable
        // Each anchor span keeps its offsets from the parsed HTML, and these match because the
        // TextView holds the same characters.
        for (a in html.getSpans(0, html.length, URLSpan::class.java)) shown.setSpan(a, html.getSpanStart(a), html.getSpanEnd(a), 0)
        return convertView
    }

    // Each question has exactly one answer row
    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroup(groupPosition: Int): Any {
        return faq_list[groupPosition]
    }

    override fun getGroupCount(): Int {
        return faq_list.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        var convertView: View? = convertView

        if (convertView == null) {

            val infalInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(
                R.layout.faq_title_name_single_view
                , null
            )
        }

        faq_question = convertView!!.findViewById<View>(R.id.faq_question) as TextView
        img = convertView.findViewById<View>(R.id.img) as ImageView
        img!!.setBackgroundResource(R.drawable.down_ex)


        // Expanded groups get up_ex and collapsed ones get down_ex. This is set on every bind
        // because a recycled row may still carry the other arrow.
        if (isExpanded) {
            img!!.setBackgroundResource(R.drawable.up_ex)
        } else {
            img!!.setBackgroundResource(R.drawable.down_ex)
        }
        faq_question!!.text = faq_list[groupPosition].Questions

        return convertView
    }

    override fun hasStableIds(): Boolean {
        // IDs are plain positions, so they do not follow an entry if the list changes.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Answer rows are not selectable items, but their links still take taps through
        // LinkMovementMethod.
        return false
    }
}
