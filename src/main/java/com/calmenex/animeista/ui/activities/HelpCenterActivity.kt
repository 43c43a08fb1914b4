/*
 * Shows a help screen with nine fixed FAQ entries and buttons that open the bug report, contact
 * support and live chat screens. onCreate applies the theme before super.onCreate, inflates the
 * binding, then sets up the user observer, the FAQ list, the click listeners and the response
 * observers. The signed-in user comes through UserViewModel's LiveData and is cached in a field
 * that the live chat button reads. When ChatViewModel emits a non-null contact, ChatActivity
 * opens, and messages from either view model appear as long toasts.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Faq
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityHelpCenterBinding
import com.calmenex.animeista.ui.adapters.FaqListAdapter
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

class HelpCenterActivity : AppCompatActivity() {

    /**
     * Stays null until the user LiveData delivers a value, and is reset whenever it emits null, so
     * the live chat button treats that case as signed out.
     */
    private var user: User? = null
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(this) }
    private lateinit var binding: ActivityHelpCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before any view is
        // inflated.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUser()
        prepareFaqList()
        initListeners()
        observerResponses()
    }

    private fun initUser() {
        userViewModel.user.observe(
            this
        ) { user -> this@HelpCenterActivity.user = user }
    }

    private fun observerResponses() {
        userViewModel.responseToast.observe(
            this
        ) { message -> Toast.makeText(this@HelpCenterActivity, message, Toast.LENGTH_LONG).show() }
        chatViewModel.responseToast.observe(
            this
        ) { message -> Toast.makeText(this@HelpCenterActivity, message, Toast.LENGTH_LONG).show() }
        // A null contact is ignored, so only a successful addContact result opens the chat.
        chatViewModel.contact.observe(this) { contact ->
            if (contact != null) {
                // Each non-null emission starts a new ChatActivity with the contact's mstaId as
                // recipient_id and a fixed recipient_type.
                val intent = Intent(this@HelpCenterActivity, ChatActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("recipient_id", contact.mstaId)
                bundle.putInt("recipient_type", 1)
                intent.putExtras(bundle)
                startActivity(intent, bundle)
            }
        }
    }

    private fun prepareFaqList() {
        val faqRecyclerView: RecyclerView = binding.faqRecyclerView
        val faqList: MutableList<Faq> = ArrayList()
        // Each entry pairs a question and an answer string resource, and the list shows them in
        // the order they are added here.
        faqList.add(Faq(R.string.faq_1_question, R.string.faq_1_answer, true))
        faqList.add(Faq(R.string.faq_2_question, R.string.faq_2_answer, true))
        faqList.add(Faq(R.string.faq_3_question, R.string.faq_3_answer, true))
        faqList.add(Faq(R.string.faq_4_question, R.string.faq_4_answer, true))
        faqList.add(Faq(R.string.faq_5_question, R.string.faq_5_answer, true))
        faqList.add(Faq(R.string.faq_6_question, R.string.faq_6_answer, true))
        faqList.add(Faq(R.string.faq_7_question, R.string.faq_7_answer, true))
        faqList.add(Faq(R.string.faq_8_question, R.string.faq_8_answer, true))
        faqList.add(Faq(R.string.faq_9_question, R.string.faq_9_answer, true))
        faqRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        faqRecyclerView.adapter = FaqListAdapter(this, faqList,
            object : FaqListAdapter.OnItemInteractionsListener {
                override fun onExpandClick(position: Int, item: Faq) {
                }
            })
    }

    private fun initListeners() {
        // The toolbar's up button just closes this screen.
        binding.homeAsUp.setOnClickListener { finish() }

        // Create issue
        binding.actionReportBug.setOnClickListener {
            val intent = Intent(this@HelpCenterActivity, SupportIssueReportActivity::class.java)
            startActivity(intent)
        }

        // Contact support
        binding.actionContactSupport.setOnClickListener {
            val intent = Intent(this@HelpCenterActivity, SupportContactActivity::class.java)
            startActivity(intent)
        }

        // Start live chat
        binding.actionLiveChat.setOnClickListener {
            // Without a cached user, a sign-in alert is shown instead of sending a chat request.
            if (user == null) {
                MaterialAlerts.showSignInAlert(this, this)
            } else {
                // The result is not used here; it arrives through the chatViewModel.contact
                // observer. mstaId falls back to 0, and the credential is the password if present,
                // then the Google user id, then an empty string.
                chatViewModel.addContact(
                    user?.mstaId ?: 0,
                    4,
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

    }

    override fun attachBaseContext(newBase: Context) {
        // The activity is built on the context returned by languageAttach rather than the one the
        // system passes in.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }
}
