/*
 * Shows a settings screen as a grid of action tiles and carries out each tile's action: clearing
 * viewing history, changing the stored parental password, and choosing default or alphabetical
 * order for channels, movies and series. onCreate wires the grid. refreshActions rebuilds the tile
 * list from the current sort preferences on create, on resume and after each order is saved, so
 * the tile subtitles track the stored values. A tile tap goes through the adapter callback to
 * handleAction, which starts a background clear job or opens one of two dialogs. History clearing
 * runs on the IO dispatcher and switches to the main thread only to show a toast, while the
 * companion object holds the dialog button and key handlers, which get the activity and views as
 * parameters.
 */
package com.zennovex.zyon

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zyon.adapters.SettingsActionsAdapter
import com.zennovex.zyon.database.DatabaseHelper
import com.zennovex.zyon.navigation.SignalTelemetryGuard
import com.zennovex.zyon.utils.AppThemeHelper
import com.zennovex.zyon.utils.ImageLoader
import com.zennovex.zyon.utils.MovieHistory
import com.zennovex.zyon.utils.ProfileManager
import com.zennovex.zyon.utils.RecentMovies
import com.zennovex.zyon.utils.SeriesHistory
import com.zennovex.zyon.utils.SortPreferences
import com.zennovex.zyon.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsActivity : AppCompatActivity() {

    /**
     * Assigned in bindRecyclerView, which must run before setupRecyclerView reads it.
     */
    private lateinit var recyclerActions: RecyclerView
    /**
     * Created in setupRecyclerView; calling refreshActions before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionsAdapter: SettingsActionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SignalTelemetryGuard.verify(this)

        setContentView(R.layout.activity_settings)

        AppThemeHelper.applyTheme(this)

        ImageLoader.load(findViewById<ImageView>(R.id.iv_background), this)

        // The order matters: setup needs the bound RecyclerView, and refreshActions needs the
        // adapter that setup creates.
        bindRecyclerView()
        setupRecyclerView()
        refreshActions()
    }

    override fun onResume() {
        super.onResume()
        // On first launch this sets the list a second time after onCreate; on later resumes it
        // re-reads the sort orders so the subtitles show any change saved while paused.
        refreshActions()
    }

    private fun bindRecyclerView() {
        recyclerActions = findViewById(R.id.recycler_actions)
    }

    private fun setupRecyclerView() {
        actionsAdapter = SettingsActionsAdapter { action ->
            handleAction(action)
        }

        val orientation = resources.configuration.orientation
        // With the seven tiles from refreshActions, landscape lays them out as rows of 4 and 3,
        // and portrait as rows of 3, 3 and 1.
        val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            4
        } else {
            3
        }

        recyclerActions.layoutManager = GridLayoutManager(this, spanCount)
        recyclerActions.adapter = actionsAdapter
        recyclerActions.setHasFixedSize(true)

        // Keeps a single decoration if setup runs again on the same RecyclerView; a second one
        // would double the spacing.
        if (recyclerActions.itemDecorationCount == 0) {
            val paddingPx = recyclerActions.resources.getDimensionPixelSize(
                R.dimen.settings_action_spacing
            )
            // Every side of every tile gets paddingPx, so neighbouring tiles end up 2×paddingPx
            // apart. For example, an 8 px dimension gives 16 px gaps between tiles and 8 px at the
            // grid's edges.
            recyclerActions.addItemDecoration(SpacingItemDecoration(paddingPx))
        }
    }

    private fun handleAction(action: SettingsActionType) {
        // Each SettingsActionType needs a branch here; the three order types share one dialog that
        // is told which type it is editing.
        when (action) {
            SettingsActionType.CLEAR_CHANNEL_HISTORY -> clearChannelHistory()
            SettingsActionType.CLEAR_MOVIE_HISTORY -> clearMovieHistory()
            SettingsActionType.CLEAR_SERIES_HISTORY -> clearSeriesHistory()
            SettingsActionType.CHANGE_PARENTAL_PASSWORD -> showPasswordDialog()
            SettingsActionType.ORDER_CHANNELS,
            SettingsActionType.ORDER_MOVIES,
            SettingsActionType.ORDER_SERIES -> showOrderDialog(action)
        }
    }

    private fun refreshActions() {
        // Seven tiles in a fixed order. Only the three order tiles carry a subtitle, and it is
        // read from SortPreferences on each call.
        val actions = listOf(
            SettingsActionItem(
                id = SettingsActionType.CLEAR_CHANNEL_HISTORY,
                title = getString(R.string.clear_channel_history)
            ),
            SettingsActionItem(
                id = SettingsActionType.CLEAR_MOVIE_HISTORY,
                title = getString(R.string.clear_movie_history)
            ),
            SettingsActionItem(
                id = SettingsActionType.CLEAR_SERIES_HISTORY,
                title = getString(R.string.clear_series_history)
            ),
            SettingsActionItem(
                id = SettingsActionType.CHANGE_PARENTAL_PASSWORD,
                title = getString(R.string.change_parental_password)
            ),
            SettingsActionItem(
                id = SettingsActionType.ORDER_CHANNELS,
                title = getString(R.string.order_channels),
                subtitle = orderLabel(SortPreferences.getChannelOrder(this))
            ),
            SettingsActionItem(
                id = SettingsActionType.ORDER_MOVIES,
                title = getString(R.string.order_movies),
                subtitle = orderLabel(SortPreferences.getMovieOrder(this))
            ),
            SettingsActionItem(
                id = SettingsActionType.ORDER_SERIES,
                title = getString(R.string.order_series),
                subtitle = orderLabel(SortPreferences.getSeriesOrder(this))
            )
        )
        // Replaces the adapter's whole list rather than updating single tiles.
        actionsAdapter.setItems(actions)
    }

    private fun clearChannelHistory() {

        launch(
            activity = this,
            tag = "SettingsActivity",
            context = Dispatchers.IO
        ) {
            // Falls back to "default" when no profile name is set, so this clears
            // "recent_channels_default".
            val profileKey = readProfileName()

            // Empties the whole per-profile file.
            getSharedPreferences("recent_channels_$profileKey", MODE_PRIVATE)
                .edit()
                .clear()
                .apply()

            // Also drops this profile's key from the shared "recent_channels" file, leaving other
            // profiles' keys there; apply() writes to disk asynchronously.
            getSharedPreferences("recent_channels", MODE_PRIVATE)
                .edit()
                .remove("recent_channel_ids_$profileKey")
                .apply()

            // Toasts must be shown on the main thread, so the job switches back from IO here.
            withContext(Dispatchers.Main) {
                showToast(getString(R.string.history_cleared))
            }
        }
    }

    private fun clearMovieHistory() {
        launch(
            activity = this,
            tag = "SettingsActivity",
            context = Dispatchers.IO
        ) {
            // Null when there is no saved auth or the database call throws; the check below treats
            // both cases as not logged in.
            val username = readUsername()

            // With no user nothing is cleared, not even the profile-keyed files. Channel clearing
            // has no such check.
            if (!username.isNullOrEmpty()) {

                // The user-keyed stores are cleared first, then the profile-keyed preferences
                // below.
                MovieHistory.get(this@SettingsActivity).clear(username)

                RecentMovies.get(this@SettingsActivity).remove(username)

                val profileKey = readProfileName()
                // Same per-profile file plus shared-key removal as clearChannelHistory, with
                // "movies" in place of "channels".
                getSharedPreferences("recent_movies_$profileKey", MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()

                getSharedPreferences("recent_movies", MODE_PRIVATE)
                    .edit()
                    .remove("recent_movie_ids_$profileKey")
                    .apply()

                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.history_cleared))
                }
            } else {
                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.no_user_logged_in))
                }
            }
        }
    }

    private fun clearSeriesHistory() {
        launch(
            activity = this,
            tag = "SettingsActivity",
            context = Dispatchers.IO
        ) {
            val username = readUsername()

            if (!username.isNullOrEmpty()) {

                SeriesHistory.get(this@SettingsActivity).clear(username)

                val profileKey = readProfileName()
                // For series, only the per-profile file is cleared.
                getSharedPreferences("recent_series_$profileKey", MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()

                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.history_cleared))
                }
            } else {
                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.no_user_logged_in))
                }
            }
        }
    }

    private fun showPasswordDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_change_password, null)

        // The field with id et_new_password is named etConfirmPassword, and confirmPasswordChange
        // reads it as the new password.
        val etPassword = dialogView.findViewById<EditText>(R.id.et_current_password)
        val etConfirmPassword = dialogView.findViewById<EditText>(R.id.et_new_password)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)

        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
        builder.setView(dialogView)
        val dialog = builder.create()

        // One InputMethodManager is shared by both key listeners to test, show and hide the
        // keyboard.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        btnCancel.setOnClickListener { dismissDialog(dialog, it) }
        // The dialog stays open when validation fails; confirmPasswordChange dismisses it only
        // after a successful save.
        btnConfirm.setOnClickListener {
            confirmPasswordChange(etPassword, etConfirmPassword, this, dialog, it)
        }

        // The key listeners let a remote or D-pad move between the fields and toggle the keyboard.
        etPassword.setOnKeyListener { target, keyCode, event ->
            onPasswordFieldKey(etConfirmPassword, imm, etPassword, dialogView, target, keyCode, event)
        }

        etConfirmPassword.setOnKeyListener { target, keyCode, event ->
            onConfirmFieldKey(btnConfirm, etPassword, imm, etConfirmPassword, dialogView, target, keyCode, event)
        }

        dialog.show()
    }

    /**
     * Returns a built-in default when no password is stored, so the first change must enter that
     * default as the current password.
     */
    private fun readParentalPassword(): String {
        return getSharedPreferences("parental_control", MODE_PRIVATE)
            .getString("password", "1990") ?: "1990"
    }

    private fun showOrderDialog(action: SettingsActionType) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_sort_order, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val rbDefault = dialogView.findViewById<RadioButton>(R.id.rb_default)
        val rbAlpha = dialogView.findViewById<RadioButton>(R.id.rb_alphabetical)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)

        // Only the three order types reach this method from handleAction, so the else title is a
        // fallback.
        val title = when (action) {
            SettingsActionType.ORDER_CHANNELS -> getString(R.string.order_channels_title)
            SettingsActionType.ORDER_MOVIES -> getString(R.string.order_movies_title)
            SettingsActionType.ORDER_SERIES -> getString(R.string.order_series_title)
            else -> getString(R.string.order_title)
        }
        tvTitle.text = title

        // Pre-checks the radio button that matches the stored order so the dialog opens on the
        // current choice.
        when (readOrderPreference(action)) {
            SortPreferences.SortOrder.DEFAULT -> rbDefault.isChecked = true
            SortPreferences.SortOrder.ALPHABETICAL -> rbAlpha.isChecked = true
        }

        val dialog = AlertDialog.Builder(this, R.style.DialogTheme)
            .setView(dialogView)
            .create()

        btnCancel.setOnClickListener { dismissOrderDialog(dialog, it) }
        btnConfirm.setOnClickListener {
            // Only rbAlpha is passed; saveOrderSelection works out the choice from that button
            // alone.
            saveOrderSelection(rbAlpha, this, action, dialog, it)
        }

        dialog.show()
    }

    /**
     * Non-order actions read as DEFAULT, so callers always get a value.
     */
    private fun readOrderPreference(action: SettingsActionType): SortPreferences.SortOrder =
        when (action) {
            SettingsActionType.ORDER_CHANNELS -> SortPreferences.getChannelOrder(this)
            SettingsActionType.ORDER_MOVIES -> SortPreferences.getMovieOrder(this)
            SettingsActionType.ORDER_SERIES -> SortPreferences.getSeriesOrder(this)
            else -> SortPreferences.SortOrder.DEFAULT
        }

    /**
     * Non-order actions are ignored, so nothing is written for them.
     */
    private fun saveOrderPreference(action: SettingsActionType, order: SortPreferences.SortOrder) {
        when (action) {
            SettingsActionType.ORDER_CHANNELS -> SortPreferences.setChannelOrder(this, order)
            SettingsActionType.ORDER_MOVIES -> SortPreferences.setMovieOrder(this, order)
            SettingsActionType.ORDER_SERIES -> SortPreferences.setSeriesOrder(this, order)
            else -> {}
        }
    }

    private fun orderLabel(order: SortPreferences.SortOrder): String = when (order) {
        SortPreferences.SortOrder.DEFAULT ->
            getString(R.string.order_default)
        SortPreferences.SortOrder.ALPHABETICAL ->
            getString(R.string.order_alphabetical)
    }

    /**
     * The "default" fallback is shared by every profile-keyed preference name built in this class.
     */
    private fun readProfileName(): String = ProfileManager.getProfileName(this) ?: "default"

    /**
     * Any exception from the database lookup turns into null, which callers treat as no logged-in
     * user.
     */
    private fun readUsername(): String? {
        return try {
            DatabaseHelper.getInstance(this).getSavedAuth()?.username
        } catch (e: Exception) {
            null
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds the same offset on all four sides of each item.
     */
    class SpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacingPx, spacingPx, spacingPx, spacingPx)
        }
    }

    companion object {

        /**
         * Takes the window token from dialogView, so it hides the keyboard whichever field has it;
         * flags 0 means no extra conditions.
         */
        private fun hideKeyboard(imm: InputMethodManager, target: View) =
            imm.hideSoftInputFromWindow(target.windowToken, 0)

        /**
         * True when either password field currently holds the input connection. The key handlers
         * use it to decide between hiding and showing the keyboard.
         */
        private fun hasActiveInput(
            imm: InputMethodManager,
            primary: EditText,
            secondary: EditText
        ): Boolean = imm.isActive(primary) || imm.isActive(secondary)

        private fun dismissDialog(dialog: AlertDialog, @Suppress("UNUSED_PARAMETER") view: View) =
            dialog.dismiss()

        private fun dismissOrderDialog(dialog: AlertDialog, @Suppress("UNUSED_PARAMETER") view: View) =
            dialog.dismiss()

        /**
         * The checks run in order, so a wrong current password is reported even when the new one
         * is also blank. A new password of only spaces counts as blank, while any other value is
         * saved exactly as typed, spaces included.
         */
        private fun confirmPasswordChange(
            etPassword: EditText,
            etConfirmPassword: EditText,
            activity: SettingsActivity,
            dialog: AlertDialog,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            val currentPassword = etPassword.text.toString()
            val newPassword = etConfirmPassword.text.toString()
            val storedPassword = activity.readParentalPassword()

            when {
                currentPassword != storedPassword ->
                    activity.showToast(activity.getString(R.string.wrong_current_password))
                newPassword.isBlank() ->
                    activity.showToast(activity.getString(R.string.password_empty))
                else -> {
                    // The new value is written with apply(), so it is stored asynchronously before
                    // the dialog closes.
                    activity.getSharedPreferences("parental_control", MODE_PRIVATE)
                        .edit()
                        .putString("password", newPassword)
                        .apply()
                    activity.showToast(activity.getString(R.string.password_changed))
                    dialog.dismiss()
                }
            }
        }

        private fun saveOrderSelection(
            rbAlpha: RadioButton,
            activity: SettingsActivity,
            action: SettingsActionType,
            dialog: AlertDialog,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // Anything but a checked alphabetical button saves DEFAULT, including the case where
            // neither button is checked.
            val selectedOrder = if (rbAlpha.isChecked) {
                SortPreferences.SortOrder.ALPHABETICAL
            } else {
                SortPreferences.SortOrder.DEFAULT
            }
            activity.saveOrderPreference(action, selectedOrder)
            // Rebuilds the tiles so the changed subtitle shows as soon as the dialog closes.
            activity.refreshActions()
            activity.showToast(activity.getString(R.string.order_saved))
            dialog.dismiss()
        }

        // Remote/D-pad navigation for the current-password field.
        private fun onPasswordFieldKey(
            etConfirmPassword: EditText,
            imm: InputMethodManager,
            etPassword: EditText,
            dialogView: View,
            target: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Only ACTION_DOWN is handled. The matching ACTION_UP reaches the EditText, except for
            // Centre/Enter, whose ACTION_UP the EditText would act on again (showing the keyboard or
            // moving focus), so it is consumed and each key press is acted on once.
            if (event.action != KeyEvent.ACTION_DOWN) return isCentreOrEnter(keyCode)
            // Down and Tab move to the new-password field. Up is not handled, so it falls through
            // to the default focus search.
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_TAB -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) hideKeyboard(imm, dialogView)
                    etConfirmPassword.requestFocus()
                    true
                }
                // Back hides an open keyboard and consumes the key. With no keyboard it returns
                // false so the dialog can handle Back itself.
                KeyEvent.KEYCODE_BACK -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) {
                        hideKeyboard(imm, dialogView)
                        true
                    } else {
                        false
                    }
                }
                // Centre or Enter toggles the keyboard: it hides the keyboard when it is up,
                // otherwise it focuses the field and asks for the keyboard.
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) {
                        hideKeyboard(imm, dialogView)
                    } else {
                        showKeyboardFor(imm, target)
                    }
                    true
                }
                else -> false
            }
        }

        // Remote/D-pad navigation for the new-password field.
        private fun onConfirmFieldKey(
            btnConfirm: Button,
            etPassword: EditText,
            imm: InputMethodManager,
            etConfirmPassword: EditText,
            dialogView: View,
            target: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            // Same ACTION_UP rule as onPasswordFieldKey: only Centre/Enter releases are consumed.
            if (event.action != KeyEvent.ACTION_DOWN) return isCentreOrEnter(keyCode)
            return when (keyCode) {
                // Up returns to the current-password field, hiding the keyboard first if it is up.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) hideKeyboard(imm, dialogView)
                    etPassword.requestFocus()
                    true
                }
                // Down and Tab go to the confirm button, so a remote can reach it from the last
                // field.
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_TAB -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) hideKeyboard(imm, dialogView)
                    btnConfirm.requestFocus()
                    true
                }
                KeyEvent.KEYCODE_BACK -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) {
                        hideKeyboard(imm, dialogView)
                        true
                    } else {
                        false
                    }
                }
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER -> {
                    if (hasActiveInput(imm, etPassword, etConfirmPassword)) {
                        hideKeyboard(imm, dialogView)
                    } else {
                        showKeyboardFor(imm, target)
                    }
                    true
                }
                else -> false
            }
        }

        /**
         * Shared by both key handlers to decide which ACTION_UP events to consume.
         */
        private fun isCentreOrEnter(keyCode: Int): Boolean =
            keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER

        /**
         * Focus is requested first so the soft keyboard attaches to this field. SHOW_IMPLICIT asks
         * for the keyboard without forcing it.
         */
        private fun showKeyboardFor(imm: InputMethodManager, target: View) {
            target.requestFocus()
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
