/*
 * Hosts the home screen: a toolbar, a navigation drawer tied to a NavController, and a drawer
 * switch that shows whether the wallpaper is enabled. On creation it copies the "grid.png" asset
 * into app-specific external storage as a default wallpaper, but only if that file is missing, and
 * then stores its path in shared preferences. Drawer items either start other activities or are
 * passed to the NavController. checkWallpaperState reads ConfigProvider to set the switch and the
 * menu title. It runs at startup and again each time an activity started through
 * wallpaperStateLauncher returns. A back press closes an open drawer first; otherwise the first
 * press only shows a toast and sets a flag, and a press while the flag is set exits.
 */
package com.alsaria.livewallpaper.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import com.google.android.material.navigation.NavigationView
import app.listeners.DrawerCallbacks
import app.listeners.HomeDelayedTask
import app.listeners.SwitchChangeListener
import helpers.ConfigProvider
import com.alsaria.livewallpaper.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    lateinit var switchEnableWallpaper: SwitchCompat
    lateinit var menuItem: MenuItem
    lateinit var toolbar: Toolbar
    lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * While true, the next back press (with the drawer closed) runs the default behavior instead
     * of showing the toast.
     */
    @JvmField var backPressedOnce = false // Track back button press state
    /**
     * Lazy, so the lookup of R.id.nav_host_fragment happens only after setContentView has inflated
     * it; a lookup any earlier would fail.
     */
    val navController: NavController by lazy { findNavController(R.id.nav_host_fragment) }
    lateinit var drawerLayout: DrawerLayout
    lateinit var navigationView: NavigationView
    lateinit var wallpaperFile: File
    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires. The returned result is ignored and the wallpaper state is
     * simply read again.
     */
    @JvmField val wallpaperStateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            checkWallpaperState()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Set up the toolbar
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Posting to the toolbar queues the task on the main thread, so it runs after onCreate
        // finishes; 1 is passed here, while the back-press task gets DEFAULT_VALUE.
        toolbar.post(HomeDelayedTask(this, 1))

        // Set up the drawer and navigation view
        drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        navigationView = findViewById<NavigationView>(R.id.navigationView)

        // The graph's start destination is the only top-level destination
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener {
                // Returning false tells navigateUp that an up action with nowhere to go was not
                // handled, so onSupportNavigateUp falls through to super.
                false
            }
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        drawerLayout.addDrawerListener(DrawerCallbacks())
        // Keep the NavigationView's checked item in sync with the current destination
        NavigationUI.setupWithNavController(navigationView, navController)


        // Add click listener to the NavigationView
        navigationView.setNavigationItemSelectedListener(this)


        val wallpaperDir = File(
            getExternalFilesDir(null)!!
                .absolutePath + File.separator + ".LedWallpaper" + File.separator + ".LiveWallpapers"
        )
        val fileNamePrefix = resources.getString(R.string.NAME_PREFIX)
        // The file name is the NAME_PREFIX string followed by "default.png", inside the
        // .LedWallpaper/.LiveWallpapers folder under the external files directory.
        wallpaperFile = File(wallpaperDir, fileNamePrefix + "default.png")
        // The directory must exist before FileOutputStream can create a file inside it.
        if (!wallpaperDir.exists()) {
            wallpaperDir.mkdirs()
        }
        // An existing file is kept as is, and the preference write below is then skipped too, so
        // any path saved earlier stays.
        if (!(wallpaperFile.exists())) {
            val assetManager = this.assets
            try {
                val inputStream = assetManager.open("grid.png")
                val outputStream: OutputStream = FileOutputStream(wallpaperFile.getAbsolutePath())
                // Copies in 1 KB chunks; read returns -1 at end of stream and may return fewer
                // bytes on the last chunk, so only length bytes are written each time.
                val buffer = ByteArray(1024)
                var length: Int
                while ((inputStream.read(buffer).also { length = it }) != -1) {
                    outputStream.write(buffer, 0, length)
                }
                inputStream.close()
                outputStream.flush()
                outputStream.close()
            } catch (e: IOException) {
                Log.e("tag", "Failed to copy asset file: " + wallpaperFile.getAbsolutePath(), e)
            }

            // Runs even when the copy failed and was only logged, so the stored path can name a
            // file that does not exist.
            val sharedPreferences =
                getSharedPreferences("prefWallpaperSettings", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(
                "prefWallpaperPath",
                wallpaperFile.getAbsolutePath()
            )
            editor.apply()
        }


        // Find the menu item that hosts the SwitchCompat
        menuItem = navigationView.getMenu().findItem(R.id.nav_switch)

        // Get the SwitchCompat from the item
        switchEnableWallpaper = menuItem.actionView as SwitchCompat

        // The initial state is set before the listener is attached, so this call and
        // checkWallpaperState below do not trigger SwitchChangeListener.
        switchEnableWallpaper.setChecked(ConfigProvider.getInstance().isWallpaperEnabled(this))
        checkWallpaperState()
        switchEnableWallpaper.setOnCheckedChangeListener(SwitchChangeListener(this))
    }


    /**
     * Every item closes the drawer. The four matched items start activities and return false, so
     * the drawer does not mark them as selected; any other item goes to the NavController first,
     * then to onOptionsItemSelected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        if (item.itemId == R.id.shareApp) {
            Log.e("onItemSelected", "shareApp clicked")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The store link is built from this app's own package name at runtime.
            val shareBody = "LED Text Display Link : https://play.google" +
                    ".com/store/apps/details?id=" + this.packageName
            intent.putExtra(Intent.EXTRA_SUBJECT, "App link")
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(intent, "Share App Via :"))
            return false
        } else if (item.itemId == R.id.help) {
            Log.e("onItemSelected", "shareApp clicked")
            val intent = Intent(this, IntroScreenActivity::class.java)
            startActivity(intent)
            return false
        } else if (item.itemId == R.id.ledFragment) {
            Log.e("onItemSelected", "ledFragment clicked")
            val intent = Intent(this, LedActivity::class.java)
            startActivity(intent)
            return false
        } else if (item.itemId == R.id.liveWallpaperFragment) {
            Log.e("onItemSelected", "liveWallpaperFragment clicked")
            val intent = Intent(this, LiveWallpaperCollectionActivity::class.java)
            startActivity(intent)
            return false
        }

        // Pass the click event to the NavController for handling navigation
        return NavigationUI.onNavDestinationSelected(item, navController) ||
                onOptionsItemSelected(item)
    }

    /**
     * With the drawer set as openable layout, up at the start destination opens the drawer;
     * otherwise it pops the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    override fun onBackPressed() {
        // Check if the Navigation Drawer is open, and close it first
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }

        // If no drawer is open, handle the back press as usual
        if (backPressedOnce) {
            // If the back button is pressed twice, perform the default behavior
            super.onBackPressed()
        } else {
            // If it's the first press, show a toast and set the flag
            backPressedOnce = true
            Toast.makeText(this, "Tap BACK again to exit", Toast.LENGTH_SHORT).show()

            // Wait for 2 seconds and reset the flag
            var handler: Handler = Handler(Looper.getMainLooper())
            // Posts a HomeDelayedTask with DEFAULT_VALUE on the main looper to run 2000 ms later.
            handler.postDelayed(HomeDelayedTask(this, DEFAULT_VALUE), 2000)
        }
    }


    /**
     * The title names the action the user can take: when enabled it reads "Disable Wallpaper".
     * After onCreate has attached the listener, setChecked here fires SwitchChangeListener
     * whenever the stored state differs from the switch.
     */
    fun checkWallpaperState() {
        // Sync the switch and the menu title with the stored wallpaper state
        val titleValue: String
        if (ConfigProvider.getInstance().isWallpaperEnabled(this)) {
            switchEnableWallpaper.setChecked(true)
            titleValue = "Disable Wallpaper"
        } else {
            switchEnableWallpaper.setChecked(false)
            titleValue = "Enable Wallpaper"
        }
        menuItem.setTitle(titleValue)
    }


    companion object {
        /**
         * Code passed to HomeDelayedTask for the back-press timeout, as opposed to the 1 used for
         * the toolbar task.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
