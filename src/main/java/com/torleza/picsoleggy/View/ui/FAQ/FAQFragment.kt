/*
 * Shows a list of FAQ questions that expand to show their answers. On view creation it builds a
 * connectivity checker. If the device is online, it creates an FAQController, hands it this
 * fragment and the activity, and starts its call. Otherwise it shows an internet-connection error
 * instead. getFAQresponse stores a received FAQModel and binds its promoterFaqList to the
 * expandable list through KTExpandableListAdapter_FAQ. The view binding is set in onCreateView and
 * cleared in onDestroyView, so getFAQresponse can only show data while the view exists.
 */
package com.torleza.picsoleggy.View.ui.FAQ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torleza.picsoleggy.Model.FAQModel
import com.torleza.picsoleggy.controller.FAQController
import com.torleza.picsoleggy.databinding.FragmentFaqBinding
import com.torleza.picsoleggy.utils.CommanUtils
import com.torleza.picsoleggy.utils.ConnectionDetector
import com.torleza.picsoleggy.utils.GlobalClass
import com.torleza.picsoleggy.utils.ToastFile

class FAQFragment : Fragment() {

    private var _binding: FragmentFaqBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    var faqModel: FAQModel? = null
    var faqController: FAQController? = null
    var expandableListAdapter: KTExpandableListAdapter_FAQ? = null
    var connectionDetector: ConnectionDetector? = null


    private fun CallAPI() {
        try {
            // connectionDetector must already be set by init, and onCreateView calls init before
            // this. Any exception thrown here is dropped without a message.
            if (connectionDetector!!.isConnectingToInternet) {
                faqController = FAQController()
                faqController!!.setUp(this, activity)
                faqController!!.callAPI()
            } else {
                CommanUtils.ShowError(
                    activity,
                    ToastFile.Invalid,
                    ToastFile.internetConnection,
                    false
                )
            }
        } catch (e: java.lang.Exception) {

        }
    }

    private fun init() {

        connectionDetector= ConnectionDetector(context)

    }

    fun getFAQresponse(body: FAQModel) {
        try {
            faqModel = body
            // Reading binding after onDestroyView throws, and the catch below swallows that, so a
            // response arriving after the view is gone is ignored.
            binding.faqListExpandable.visibility= View.VISIBLE
            expandableListAdapter = KTExpandableListAdapter_FAQ(
                faqModel!!.promoterFaqList,
                requireContext()
            )
            binding.faqListExpandable.setAdapter(expandableListAdapter)

        } catch (e: java.lang.Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)


        GlobalClass.ShowTorlezaIcon(activity,false)

        // init must run before CallAPI, which dereferences connectionDetector.
        init()
        CallAPI()


        return binding.root
    }

    override fun onDestroyView() {


        super.onDestroyView()

        // Cleared so the fragment keeps no references to views after they are destroyed.
        _binding = null
    }
}
