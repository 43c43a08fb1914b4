/*
 * Binds one poll post into a reused row and sends its clicks to a StaffActionListener. bind fills
 * the shared header and footer, sums the comma-separated vote counts, and compares pollMinutesLeft
 * with pollLength to choose between the results panel and the voting buttons. bindDetails is
 * called only from the results branches and fills choice titles, percentage bars, voter counts and
 * per-choice images. Both methods split pollChoices, pollChoicesVotes, pollChoicesIds and
 * pollChoicesImages on ", " and treat the pieces as parallel lists indexed by choice, with at most
 * four choices shown.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.util2.ReactionCallback
import coil.request.ImageRequest
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import common.ErrorMessages
import app.binding.PollPostBinding
import helpers.ImageRequests
import imaging.ImageLoaderProvider
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * Keeps the binding and per-adapter settings for the row: layoutType goes to both the header and
 * footer binders, allowVoting only to the header binder, and listener is handed to both binders
 * and receives the row and choice clicks.
 */
internal class VoteItemViewHolder(
    val binding: PollPostBinding,
    val currentUser: User?,
    val layoutType: Int,
    val allowVoting: Boolean,
    val listener: StaffActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the whole row for item: allowReactions goes to the footer, the two ReactionCallback
     * values go to the header, and context supplies the strings for the votes line and the time
     * left.
     */
    fun bind(
        context: Context,
        item: Post,
        allowReactions: Boolean,
        circularShape: ReactionCallback,
        squaredShape: ReactionCallback
    ) {
        // Position is read once here for the header; the click lambdas below read
        // bindingAdapterPosition again when tapped, so they report where the row is at that
        // moment, not at bind time.
        val position = bindingAdapterPosition
        val post = item

        val postHeaderBuilder = binding.header
        val choice4Vote = binding.choice4Vote
        val choice3Vote = binding.choice3Vote
        val votingActionButtonsParent = binding.votingActionButtonsParent
        val votingResultsParent = binding.votingResultsParent

        bindPostHeader(
            context,
            currentUser,
            position,
            post,
            layoutType,
            allowVoting,
            circularShape,
            squaredShape,
            postHeaderBuilder,
            listener
        )

        bindPostFooter(
            context,
            currentUser,
            bindingAdapterPosition,
            post,
            layoutType,
            allowReactions,
            binding.footer,
            listener
        )

        binding.itemView.setOnClickListener {
            listener.onItemClick(bindingAdapterPosition, post)
        }

        // Every piece must parse as an Int, since the loop below calls toInt on each; a blank
        // pollChoicesVotes splits into one empty string, which makes toInt throw. With null the
        // list is empty and the total stays 0.
        val votes = post.pollChoicesVotes?.split(", ") ?: emptyList()
        var totalVotes = 0

        // When pollMinutesLeft is null the block is skipped: no total is computed, and neither
        // panel's visibility nor the pollResults text changes, so they keep what the view last
        // showed.
        post.pollMinutesLeft?.let { minutesLeft ->

            for (vote in votes) {
                totalVotes += vote.toInt()
            }

            val pollLength = post.pollLength ?: 0
            val votesText: String

            when {
                // A pollMinutesLeft value above pollLength takes the final-results path: the total
                // votes text is shown with the results panel and the voting buttons are hidden. A
                // null pollLength counts as 0, so any positive value lands here.
                minutesLeft.toInt() > pollLength -> {
                    val totalVotesCount = context.getString(R.string.value_votes, String.format(Locale.US, "%,d", totalVotes))
                    votesText = totalVotesCount
                    votingResultsParent.visibility = View.VISIBLE
                    votingActionButtonsParent.visibility = View.GONE
                    bindDetails(post)
                }
                else -> {
                    // Time left is shown in the largest whole unit. For example, pollLength 1440
                    // and pollMinutesLeft 100 give 1340; 1340/60/24 = 0 days and 1340/60 = 22, so
                    // the text is 22 plus the hours string. Integer division drops the remainder,
                    // and equal values give 0 and an empty string.
                    val pollEndsIn = pollLength - minutesLeft.toInt()
                    val pollEndsInText = if (pollEndsIn / 60 / 24 > 0) {
                        (pollEndsIn / 60 / 24).toString() + context.getString(R.string.times_days)
                    } else if (pollEndsIn / 60 > 0) {
                        (pollEndsIn / 60).toString() + context.getString(R.string.times_hours)
                    } else if (pollEndsIn > 0) {
                        pollEndsIn.toString() + context.getString(R.string.times_minutes)
                    } else {
                        ""
                    }

                    // Locale.US with %,d groups thousands with commas whatever the device locale,
                    // so 12345 votes become 12,345.
                    val totalVotesSoFarCount = context.getString(R.string.value_votes_so_far,
                        String.format(Locale.US, "%,d", totalVotes), pollEndsInText)
                    votesText = totalVotesSoFarCount

                    // A positive pollUserChoiceId shows results instead of buttons; null counts as
                    // 0.
                    val userChoiceId = post.pollUserChoiceId ?: 0
                    when {
                        userChoiceId > 0 -> {
                            bindDetails(post)
                            votingResultsParent.visibility = View.VISIBLE
                            votingActionButtonsParent.visibility = View.GONE
                        }
                        // The post's author also sees results instead of buttons; with no
                        // currentUser this check is skipped and the buttons are shown.
                        currentUser != null && post.authorId == currentUser.mstaId -> {
                            bindDetails(post)
                            votingResultsParent.visibility = View.VISIBLE
                            votingActionButtonsParent.visibility = View.GONE
                        }
                        else -> {

                            // Vote buttons pass these ids to the listener, whereas the results
                            // panel in bindDetails passes the choice titles.
                            val votesIds = post.pollChoicesIds?.split(", ") ?: emptyList()

                            val choicesList = post.pollChoices?.split(", ") ?: emptyList()

                            // With fewer than two choices the first two buttons are left as they
                            // were, while the third and fourth are still hidden below.
                            if (choicesList.size >= 2) {

                                val choice1Vote = binding.choice1Vote
                                val choice2Vote = binding.choice2Vote

                                choice1Vote.text = choicesList[0]
                                choice2Vote.text = choicesList[1]

                                choice1Vote.visibility = View.VISIBLE
                                choice2Vote.visibility = View.VISIBLE

                                // Vote buttons report codes 4 to 7 for choices one to four,
                                // distinct from the 0 to 3 used by the results panel, so a vote
                                // and a tap on a result reach the listener with different codes.
                                choice1Vote.setOnClickListener {
                                    listener.onListItemClick(bindingAdapterPosition, 4, post, votesIds)
                                }

                                choice2Vote.setOnClickListener {
                                    listener.onListItemClick(bindingAdapterPosition, 5, post, votesIds)
                                }
                            }

                            if (choicesList.size >= 3) {

                                choice3Vote.text = choicesList[2]
                                choice3Vote.visibility = View.VISIBLE

                                choice3Vote.setOnClickListener {
                                    listener.onListItemClick(bindingAdapterPosition, 6, post, votesIds)
                                }
                            } else {
                                // Hiding in the else branch clears a button that an earlier post
                                // bound to this reused row may have shown.
                                choice3Vote.visibility = View.GONE
                            }

                            if (choicesList.size >= 4) {

                                choice4Vote.text = choicesList[3]
                                choice4Vote.visibility = View.VISIBLE

                                choice4Vote.setOnClickListener {
                                    listener.onListItemClick(bindingAdapterPosition, 7, post, votesIds)
                                }
                            } else {
                                choice4Vote.visibility = View.GONE
                            }

                            votingResultsParent.visibility = View.GONE
                            votingActionButtonsParent.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Set only inside the let, after one of the branches has built votesText.
            binding.pollResults.text = votesText
        }
    }

    /**
     * Fills the results panel of a post: up to four choice titles, image icons chosen by pollType,
     * and for each choice an integer percentage, a proportional bar and a voter count. Choices
     * beyond the fourth, and any extra votes or images, are ignored.
     */
    fun bindDetails(listItem: Post) {
        val pollType = listItem.pollType

        val choices = listItem.pollChoices?.split(", ") ?: emptyList()
        val votes: List<String> = listItem.pollChoicesVotes?.split(", ") ?: emptyList()

        var imageUrl1 = ""
        var imageUrl2 = ""
        var imageUrl3 = ""
        var imageUrl4 = ""

        val images = listItem.pollChoicesImages?.split(", ") ?: emptyList()

        // Only indices 0 to 3 are used; each builds the URL for the matching icon from the image
        // name, and any pollType other than 2, 3 or 4 leaves that URL empty.
        for ((i, image) in images.withIndex()) {

            when (i) {
                0 -> {

                    when {
                        // pollType 2, 3 and 4 each pass their own field name and base path to
                        // buildImageUrl, together with the image name and a .jpg suffix; the same
                        // three cases repeat for every index.
                        pollType != null && pollType == 2 -> imageUrl1 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/anime/images/default/", image, ".jpg")
                        pollType != null && pollType == 3 -> imageUrl1 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/manga/images/default/", image, ".jpg")
                        pollType != null && pollType == 4 -> imageUrl1 = ErrorMessages.buildImageUrl(image, "photo", "https://media.example/cdn/res/characters/photos/", image, ".jpg")
                    }
                }
                1 -> {

                    when {
                        pollType != null && pollType == 2 -> imageUrl2 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/anime/images/default/", image, ".jpg")
                        pollType != null && pollType == 3 -> imageUrl2 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/manga/images/default/", image, ".jpg")
                        pollType != null && pollType == 4 -> imageUrl2 = ErrorMessages.buildImageUrl(image, "photo", "https://media.example/cdn/res/characters/photos/", image, ".jpg")
                    }
                }
                2 -> {

                    when {
                        pollType != null && pollType == 2 -> imageUrl3 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/anime/images/default/", image, ".jpg")
                        pollType != null && pollType == 3 -> imageUrl3 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/manga/images/default/", image, ".jpg")
                        pollType != null && pollType == 4 -> imageUrl3 = ErrorMessages.buildImageUrl(image, "photo", "https://media.example/cdn/res/characters/photos/", image, ".jpg")
                    }
                }
                3 -> {

                    when {
                        pollType != null && pollType == 2 -> imageUrl4 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/anime/images/default/", image, ".jpg")
                        pollType != null && pollType == 3 -> imageUrl4 = ErrorMessages.buildImageUrl(image, "image", "https://media.example/cdn/res/manga/images/default/", image, ".jpg")
                        pollType != null && pollType == 4 -> imageUrl4 = ErrorMessages.buildImageUrl(image, "photo", "https://media.example/cdn/res/characters/photos/", image, ".jpg")
                    }
                }
            }
        }

        // Set the titles and click listeners of the first two choices.
        if (choices.size >= 2) {

            val choice1Title = binding.choice1Title
            val choice2Title = binding.choice2Title
            val choice1PercentParent = binding.choice1PercentParent
            val choice2PercentParent = binding.choice2PercentParent

            choice1Title.text = choices[0]
            choice2Title.text = choices[1]

            choice1PercentParent.clipToOutline = true
            choice2PercentParent.clipToOutline = true

            // Type 1 polls get no tap action on results; setting null removes a listener left on
            // the reused view by an earlier post of another type.
            if (pollType == null || pollType != 1) {

                choice1PercentParent.setOnClickListener {
                    listener.onListItemClick(bindingAdapterPosition, 0, listItem, choices)
                }

                choice2PercentParent.setOnClickListener {
                    listener.onListItemClick(bindingAdapterPosition, 1, listItem, choices)
                }
            } else {
                choice1PercentParent.setOnClickListener(null)
                choice2PercentParent.setOnClickListener(null)
            }
        }

        val choice3Parent = binding.choice3Parent
        val choice3PercentParent = binding.choice3PercentParent
        val choice3Title = binding.choice3Title

        // The third row is hidden unless a third choice exists; its title and listener are only
        // touched when it is shown.
        choice3Parent.visibility = if (choices.size >= 3) View.VISIBLE else View.GONE

        if (choices.size >= 3) {
            choice3Title.text = choices[2]

            choice3PercentParent.clipToOutline = true

            if (pollType == null || pollType != 1) {

                choice3PercentParent.setOnClickListener {
                    listener.onListItemClick(bindingAdapterPosition, 2, listItem, choices)
                }
            } else {
                choice3PercentParent.setOnClickListener(null)
            }
        }

        val choice4Parent = binding.choice4Parent
        val choice4PercentParent = binding.choice4PercentParent
        val choice4Title = binding.choice4Title

        choice4Parent.visibility = if (choices.size >= 4) View.VISIBLE else View.GONE

        if (choices.size >= 4) {
            choice4Title.text = choices[3]

            choice4PercentParent.clipToOutline = true

            if (pollType == null || pollType != 1) {

                choice4PercentParent.setOnClickListener {
                    listener.onListItemClick(bindingAdapterPosition, 3, listItem, choices)
                }
            } else {
                choice4PercentParent.setOnClickListener(null)
            }
        }

        // Calculate total votes in order to be able to calculate percentage
        var totalVotes = 0
        // The same parse rule as in bind applies here: each entry must be an Int.
        for (vote in votes) {
            totalVotes += vote.toInt()
        }

        for ((i, v) in votes.withIndex()) {
            var votesP: String

            when (i) {
                0 -> {
                    val votesCount = binding.choice1PercentText
                    val votesCountV = binding.choice1Voters
                    val votesView = binding.choice1PercentView

                    // Each percentage is an integer share of the total, rounded down: votes 1, 1,
                    // 1 give 33% each, so the figures can add up to less than 100. With no votes
                    // the text is 0 without a percent sign.
                    votesP = if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toString() + "%" else "0"
                    votesCount.text = votesP
                    // The bar gets width 0 and the percentage as its layout weight, so within the
                    // LinearLayout it is sized by weight rather than by width; a total of 0 votes
                    // gives weight 0.
                    votesView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                        if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toFloat() else 0f)

                    // The voter count is capped for display: 150 shows as 99+, while 42 shows the
                    // original piece unchanged.
                    votesP = if (v.toInt() > 99) "99+" else v
                    votesCountV.text = votesP
                }
                1 -> {
                    val votesCount = binding.choice2PercentText
                    val votesCountV = binding.choice2Voters
                    val votesView = binding.choice2PercentView

                    votesP = if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toString() + "%" else "0"
                    votesCount.text = votesP
                    votesView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                        if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toFloat() else 0f)

                    votesP = if (v.toInt() > 99) "99+" else v
                    votesCountV.text = votesP
                }
                2 -> {
                    val votesCount = binding.choice3PercentText
                    val votesCountV = binding.choice3Voters
                    val votesView = binding.choice3PercentView

                    votesP = if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toString() + "%" else "0"
                    votesCount.text = votesP
                    votesView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                        if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toFloat() else 0f)

                    votesP = if (v.toInt() > 99) "99+" else v
                    votesCountV.text = votesP
                }
                3 -> {
                    val votesCount = binding.choice4PercentText
                    val votesCountV = binding.choice4Voters
                    val votesView = binding.choice4PercentView

                    votesP = if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toString() + "%" else "0"
                    votesCount.text = votesP
                    votesView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                        if (totalVotes > 0) (v.toInt() * 100 / totalVotes).toFloat() else 0f)

                    votesP = if (v.toInt() > 99) "99+" else v
                    votesCountV.text = votesP
                }
            }
        }

        val choice1Icon = binding.choice1Icon
        val choice2Icon = binding.choice2Icon
        val choice3Icon = binding.choice3Icon
        val choice4Icon = binding.choice4Icon

        // Type 1 polls show no icons. Every other type, including null, first shows all four, and
        // the third and fourth are hidden again below when they have no URL.
        choice1Icon.visibility = if (pollType != null && pollType == 1) View.GONE else View.VISIBLE
        choice2Icon.visibility = if (pollType != null && pollType == 1) View.GONE else View.VISIBLE
        choice3Icon.visibility = if (pollType != null && pollType == 1) View.GONE else View.VISIBLE
        choice4Icon.visibility = if (pollType != null && pollType == 1) View.GONE else View.VISIBLE

        if (pollType == null || pollType != 1) {
            choice1Icon.clipToOutline = true
            choice2Icon.clipToOutline = true

            // Within this branch the first two icons are requested even when their URL stayed
            // empty, each with a placeholder drawable.
            val imageLoader1 = ImageLoaderProvider.get(choice1Icon.context)
            val imageRequestBuilder1 = ImageRequest.Builder(choice1Icon.context)
            imageRequestBuilder1.data(imageUrl1)
            imageRequestBuilder1.target(choice1Icon)
            imageRequestBuilder1.placeholder(R.drawable.rectangle_solid_on_background_surface)
            imageLoader1.enqueue(imageRequestBuilder1.build())

            val imageLoader2 = ImageLoaderProvider.get(choice2Icon.context)
            val imageRequestBuilder2 = ImageRequest.Builder(choice2Icon.context)
            imageRequestBuilder2.data(imageUrl2)
            imageRequestBuilder2.target(choice2Icon)
            imageRequestBuilder2.placeholder(R.drawable.rectangle_solid_on_background_surface)
            imageLoader2.enqueue(imageRequestBuilder2.build())

            // The third and fourth icons load only with a non-empty URL, through the loadInto
            // helper with the same placeholder.
            if (imageUrl3.isNotEmpty()) {
                choice3Icon.clipToOutline = true
                val imageLoader3 = ImageLoaderProvider.get(choice3Icon.context)
                val imageRequestBuilder3 = ImageRequest.Builder(choice3Icon.context)
                imageRequestBuilder3.data(imageUrl3)
                ImageRequests.loadInto(imageRequestBuilder3, choice3Icon, R.drawable.rectangle_solid_on_background_surface, imageLoader3)
            }
            // Overrides the VISIBLE set above, so an icon without a URL is hidden.
            choice3Icon.visibility = if (imageUrl3.isNotEmpty()) View.VISIBLE else View.GONE

            if (imageUrl4.isNotEmpty()) {
                choice4Icon.clipToOutline = true
                val imageLoader4 = ImageLoaderProvider.get(choice4Icon.context)
                val imageRequestBuilder4 = ImageRequest.Builder(choice4Icon.context)
                imageRequestBuilder4.data(imageUrl4)
                ImageRequests.loadInto(imageRequestBuilder4, choice4Icon, R.drawable.rectangle_solid_on_background_surface, imageLoader4)
            }
            choice4Icon.visibility = if (imageUrl4.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

}
