/*
 * Hosts the team-info editing screen by adding the edit fragment for the current team and showing
 * a toolbar save action whose visibility follows the view model's canSaveLD flag. The view model
 * is built lazily from myFantasyTeam, so that value must be non-null on first access. Both the
 * menu action and the exit dialog save through viewModel.saveTeamInfo(). Going back while changes
 * can be saved asks whether to save or discard them.
 */
package com.renvivex.sports.fantasy.ui.editteaminfo

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityEditTeamInfoBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class EditTeamInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityEditTeamInfoBinding
    private var saveButton: MenuItem? = null
    /**
     * The view model is created on first access, not at construction, and the !! throws if
     * myFantasyTeam is still null then.
     */
    val viewModel: EditTeamInfoViewModel by viewModels {
        EditTeamInfoViewModelFactory(application, this, myFantasyTeam!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditTeamInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        setupToolbar()

        // On recreation the fragment manager restores the existing fragment, so it is added only
        // on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.edit_team_info_fragment, EditTeamInfoFragment.newInstance(myFantasyTeam!!))
                .commit()
        }
    }

    private fun setupViewModel() {
        // Observing starts only once the menu is inflated, because saveButton is assigned there;
        // the safe call skips a missing item.
        viewModel.canSaveLD.observe(this) {
            saveButton?.setVisible(it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.title = getString(R.string.title_activity_edit_team_info)

        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            mToolbar?.setNavigationOnClickListener { onBackPressed() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null flag counts as nothing to save, so back proceeds normally.
        if (viewModel.canSaveLD.value == true) {
            showSaveDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_team_info, menu)
        saveButton = menu.findItem(R.id.action_save)
        setupViewModel()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            viewModel.saveTeamInfo()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showSaveDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setMessage(R.string.save_team_info)
        // Saving here leaves the screen open; only Discard calls finish().
        builder.setPositiveButton(R.string.save) { _, _ ->
            viewModel.saveTeamInfo()
        }
        builder.setNegativeButton(R.string.discard) { _, _ -> finish() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun baseActivityShouldRegisterOnEventBus(): Boolean {
        return false
    }
}
