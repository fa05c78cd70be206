/*
 * Shows the scoreboard entities passed in its arguments and hands the tapped one back to the
 * hosting activity as its result. newInstance packs the list, state name and scoreboard type under
 * short string keys. onCreate unpacks them before onViewCreated builds the adapter from them. The
 * adapter's callback puts the chosen entity into an Intent, sets RESULT_OK and finishes the
 * activity.
 */
package com.obdevex.mpscoreboard.ui.scores.addscoreboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obdevex.mpscoreboard.databinding.FragmentScoreboardEntityListBinding
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity

class ScoreboardEntityListFragment : Fragment() {
    private lateinit var binding: FragmentScoreboardEntityListBinding
    private lateinit var selectScoreboardEntityAdapter: SelectScoreboardEntityAdapter
    private val scoreboardEntities: MutableList<ScoreboardEntity> = mutableListOf()
    private lateinit var stateName: String
    private lateinit var scoreboardType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing first keeps the list to exactly the argument contents. A missing list leaves it
        // empty.
        scoreboardEntities.clear()
        arguments?.getParcelableArrayList<ScoreboardEntity>(SCOREBOARD_ENTITIES)?.toList()?.let {
            scoreboardEntities.addAll(it)
        }
        // Missing strings fall back to empty, so both lateinit fields are always set before
        // onViewCreated reads them.
        stateName = arguments?.getString(SCOREBOARD_STATE_NAME) ?: ""
        scoreboardType = arguments?.getString(SCOREBOARD_TYPE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and without attaching to the container.
        binding = FragmentScoreboardEntityListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectScoreboardEntityAdapter = SelectScoreboardEntityAdapter(scoreboardEntities, stateName, scoreboardType) { scoreboardEntity ->
            val result = Intent()
            result.putExtras(Bundle().apply {
                // The caller must read the chosen entity back from the result extras under this
                // same key.
                putParcelable("4", scoreboardEntity)
            })
            // The result belongs to the whole activity, so choosing an entity closes whatever
            // activity hosts this fragment.
            requireActivity().setResult(Activity.RESULT_OK, result)
            requireActivity().finish()
        }
        binding.recyclerView.adapter = selectScoreboardEntityAdapter
    }

    companion object {
        /**
         * These keys must match between newInstance and onCreate, or the values read back as null.
         */
        private const val SCOREBOARD_ENTITIES = "0"
        private const val SCOREBOARD_STATE_NAME = "1"
        private const val SCOREBOARD_TYPE = "2"
        @JvmStatic
        fun newInstance(scoreboardEntities: ArrayList<ScoreboardEntity>, stateName: String, scoreboardType: String) =
            ScoreboardEntityListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(SCOREBOARD_ENTITIES, scoreboardEntities)
                    putString(SCOREBOARD_STATE_NAME, stateName)
                    putString(SCOREBOARD_TYPE, scoreboardType)
                }
            }
    }
}
