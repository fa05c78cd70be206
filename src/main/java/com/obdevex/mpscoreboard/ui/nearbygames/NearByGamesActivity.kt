/*
 * Shows games near a place on a map. The place is the device's location, a zip code result or the
 * visible map area, and one marker is dropped per school that has games for the chosen date and
 * sports. Map readiness drives the location flow: onMapReady checks that device location is on,
 * then checks the permission, then fetches a fix that enables the sport button and asks the view
 * model for nearby data. Three shared lists carry state between steps: nearBySchools feeds school
 * ids into callNearByApi, selectedSports gates every games request, and nearByGames lets a marker
 * tap find its game by school name. The view model's two LiveData streams close the loop: a new
 * school list triggers a games request, and a games answer redraws the markers and frames the
 * camera.
 */
package com.obdevex.mpscoreboard.ui.nearbygames

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityNearByGamesBinding
import com.obdevex.mpscoreboard.model.nearbygames.NearByGames
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.omniture.OmnitureUtils
import com.obdevex.mpscoreboard.utils.CustomTypefaceSpan
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.getNearbyGamesSportsTitle
import com.obdevex.mpscoreboard.utils.showShortToast

import java.util.Date

import javax.inject.Inject

/**
 * Acts as its own map-ready, marker-click and camera-move listener, so the wiring in onMapReady
 * passes this rather than separate objects.
 */
class NearByGamesActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveStartedListener {
    private lateinit var binding: ActivityNearByGamesBinding
    private lateinit var mMap: GoogleMap

    /**
     * Filled by the app component's inject call at the top of onCreate, so it is set before
     * onResume reads it for analytics.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    private lateinit var viewModel: NearByGamesViewModel
    /**
     * Schools around the current search point. The zip code sheet, the calendar sheet (when it
     * returns schools) and the view model's school stream each replace it wholesale, and it is
     * read both for request ids and for marker coordinates.
     */
    private var nearBySchools = mutableListOf<School>()
    /**
     * Zoom used when centering on one point, below the cap of 15 set in onMapReady.
     */
    private val maxZoomLevel = 12f
    /**
     * Generated once per activity instance in onCreate and reused on every onResume analytics
     * call, so returning to the screen reports the same page-view id.
     */
    private var mPageViewGuid: String = ""
    /**
     * Shared by reference with the sport sheet; while it is empty no games request is made.
     */
    private val selectedSports = mutableListOf<String>()
    /**
     * Starts as the current moment; the calendar sheet replaces it, and callNearByApi sends it as
     * text through the constants' date format.
     */
    private var selectedDate: Date = Date()
    /**
     * Last games answer, kept so onMarkerClick can match a tapped marker's title to a game.
     */
    private val nearByGames = mutableListOf<NearByGames>()
    private var city: String = ""
    /**
     * Created on first use from the application context rather than the activity.
     */
    private val fusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first so the preferences field exists before anything reads it.
        ObdeVexApp.mAppComponent.inject(this)
        binding = ActivityNearByGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPageViewGuid = MpUtil.genPageViewGuid()
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes such as rotation.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[NearByGamesViewModel::class.java]
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // Map setup continues asynchronously in onMapReady, and mMap is not set until then, which
        // is why the games observer checks it.
        mapFragment.getMapAsync(this)
        setStatusBarTransparent(this, binding.root)
        // The sport button stays disabled until the first location fix succeeds in
        // requestMyCurrentLocation.
        binding.sport.isEnabled = false
        setOnClickListener()
        observeViewModel()
    }

    /**
     * Draws the layout edge to edge under a transparent status bar. The insets listener applies
     * the system bar insets as left, right and bottom margins but keeps the top margin at 0, so
     * the map extends under the status bar. Returning CONSUMED stops the insets from reaching
     * child views.
     */
    fun setStatusBarTransparent(activity: Activity, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor =
            ContextCompat.getColor(activity, R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { root: View, windowInset: WindowInsetsCompat ->
            val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = root.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = insets.left
            mlp.bottomMargin = insets.bottom
            mlp.rightMargin = insets.right
            mlp.topMargin = 0
            root.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onResume() {
        super.onResume();
        callOmniture()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Starts at a fixed wide view at zoom 2 until a location fix or a search moves the camera.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(38.4863626414339, -98.2329073240679), 2.0f))
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        // Caps zoom at 15, so neither the single-point zoom of 12 nor the bounds framing can zoom
        // in further.
        googleMap.setMaxZoomPreference(15.0f)
        mMap.setOnMarkerClickListener(this)
        mMap.setOnCameraMoveStartedListener(this)
        // Location checks start only here because they set isMyLocationEnabled and move the camera
        // on mMap.
        checkLocationEnablesOrNot()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires. The result code is ignored; returning from
     * the location settings screen simply rechecks the setting, which either proceeds or shows the
     * turn-on dialog again.
     */
    val startForResultLocationActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> checkLocationEnablesOrNot() }

    /**
     * Order is the device location switch first, then the permission, then a fix. If location is
     * off, the dialog either opens settings, whose return loops back here, or finishes the
     * activity.
     */
    private fun checkLocationEnablesOrNot() {
        if (this.isLocationEnabled(this)) {
            enableMyLocation()
        } else {
            showDeviceTurnOnLocationPopup()
        }
    }

    /**
     * With permission granted it shows the my-location dot and fetches a fix that opens the sport
     * sheet. Otherwise it asks for the permission, and onRequestPermissionsResult calls back here.
     */
    private fun enableMyLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
            requestMyCurrentLocation(true)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, which can come when the request is interrupted, ends here
            // without asking again. A denial shows the explanation dialog, whose OK button asks
            // again through enableMyLocation.
            if (grantResults.isEmpty()) return
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showLocationPermissionDeniedPopup()
                return
            }
        }
        // Reached on a grant for this request code and also for any other request code.
        enableMyLocation()
    }

    private fun showLocationPermissionDeniedPopup() {
        MaterialAlertDialogBuilder(this, R.style.Warning_AlertDialog)
            .setTitle(R.string.we_re_sorry)
            .setMessage(R.string.permission_location_required)
            .setPositiveButton(R.string.ok) { _, _ ->
                enableMyLocation()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Asks the fused provider for one high-accuracy fix. On success with a non-null location it
     * enables the sport button, animates to the point at zoom 12, labels it as the current
     * location, fills the my-location icon, optionally opens the sport sheet and asks the view
     * model for the city at that point. A failed task or a null location leaves the screen
     * unchanged.
     */
    @SuppressLint("MissingPermission")
    private fun requestMyCurrentLocation(openSportBottomSheet: Boolean) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val currentLocation = fusedLocationProviderClient.getCurrentLocation(
                PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token
            )
            currentLocation.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val location: Location = task.result
                    binding.sport.isEnabled = true
                    setLocationInGoogleMaps(location.latitude, location.longitude, "")
                    binding.mapLocationLabel.text = getSpannedStringLocationLabel("Current Location")
                    binding.myLocation.setImageResource(R.drawable.ic_my_location)
                    if (openSportBottomSheet) {
                        binding.sport.performClick()
                    }
                    viewModel.getCity(location.latitude, location.longitude)
                }
            }
        }
    }

    /**
     * Stores the city and animates to the point at zoom 12. The current-location path passes an
     * empty city, while the zip code path passes back the city already stored.
     */
    private fun setLocationInGoogleMaps(lat: Double, lng: Double, city: String) {
        this.city = city
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), maxZoomLevel))
    }

    private fun setOnClickListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.myLocation.setOnClickListener {
            // Hides the search-this-area button because the camera is about to be moved by code.
            binding.searchThisArea.visibility = View.GONE
            if (isLocationEnabled(this)) {
                // The fix arrives later, so when no sport is chosen the sport prompt below opens
                // right away. Passing false stops the fix from opening the sheet a second time.
                requestMyCurrentLocation(false)
                if (selectedSports.isEmpty()) {
                    binding.sport.performClick()
                    getString(R.string.please_select_sport_first).showShortToast(this)
                }
                return@setOnClickListener
            }
            checkLocationEnablesOrNot()
        }
        binding.searchThisArea.setOnClickListener {
            binding.searchThisArea.visibility = View.GONE
            // The label changes even when the request stops below for lack of a sport.
            binding.mapLocationLabel.text = getSpannedStringLocationLabel("Map Area")
            if (selectedSports.isEmpty()) {
                binding.sport.performClick()
                getString(R.string.please_select_sport_first).showShortToast(this)
                return@setOnClickListener
            }
            // Uses the center of what is on screen now, for example after the user has dragged the
            // map, as the point for the city lookup.
            val latLngBounds = mMap.projection.visibleRegion.latLngBounds
            val center = latLngBounds.center
            viewModel.getCity(center.latitude, center.longitude)
        }
        binding.search.setOnClickListener {
            if (!supportFragmentManager.isDestroyed) {
                // The zip code sheet returns its own school list plus the point as text. Its
                // schools replace nearBySchools, and the games request goes out directly without a
                // city lookup.
                NearByGamesEnterZipCodeBottomSheet { schoolList, lat, lng, zipcode ->
                    val latitude = lat.toDouble()
                    val longitude = lng.toDouble()
                    binding.searchThisArea.visibility = View.GONE
                    nearBySchools.clear()
                    nearBySchools.addAll(schoolList)
                    setLocationInGoogleMaps(latitude, longitude, city)
                    binding.mapLocationLabel.text = getSpannedStringLocationLabel(zipcode)
                    // The unfilled icon marks that the map no longer shows the device's location.
                    binding.myLocation.setImageResource(R.drawable.ic_my_location_unfilled)
                    callNearByApi()
                }.show(supportFragmentManager, "EditScheduleBottomSheet")
            }
        }
        binding.date.setOnClickListener {
            // The calendar sheet receives the current map center and the sport selection along
            // with the date.
            val latLngBounds = mMap.projection.visibleRegion.latLngBounds
            val center = latLngBounds.center
            if (!supportFragmentManager.isDestroyed) {
                NearByGamesCalendarBottomSheet(
                    center.latitude, center.longitude,
                    selectedDate, selectedSports
                ) { date, schoolList ->
                    selectedDate = date
                    // Shows the word for today when the date is today, and the long date format
                    // otherwise.
                    binding.date.text =
                        if (MpUtil.isToday(date)) getString(R.string.today) else MpConstants.MMMM_D_YYYY_DATE_FORMAT.format(
                            date.time
                        )
                    // An empty list means the sheet's own school lookup had not answered (it
                    // answers only when it finds schools), so the schools already shown stay.
                    if (schoolList.isNotEmpty()) {
                        nearBySchools.clear()
                        nearBySchools.addAll(schoolList)
                    }
                    callNearByApi()
                }.show(supportFragmentManager, "CalendarBottomSheet")
            }
        }
        binding.sport.setOnClickListener {
            if (!supportFragmentManager.isDestroyed) {
                // The sheet receives the selectedSports list itself, so the title and the request
                // below read whatever the sheet left in it.
                NearByGamesSelectSportBottomSheet(selectedSports) {
                    binding.sport.text = selectedSports.getNearbyGamesSportsTitle()
                    callNearByApi()
                }.show(supportFragmentManager, "CalendarBottomSheet")
            }
        }
    }

    /**
     * Requests games only when at least one sport is selected, sending every known school id
     * (possibly none), the selected date as text and the sports. With no sport and the default
     * true, it opens the sport sheet and shows a toast. The school observer passes false so that
     * an automatic refresh never pops the sheet.
     */
    private fun callNearByApi(openSportBottomSheet: Boolean = true) {
        if (selectedSports.isNotEmpty()) {
            val selectedSchoolIds =
                nearBySchools.map { school -> school.id }.toMutableList()
            val date = MpConstants.YYYY_MM_DD_DATE_FORMAT.format(selectedDate)
            viewModel.getNearByGames(selectedSchoolIds, date, selectedSports)
        } else {
            if (openSportBottomSheet) {
                binding.sport.performClick()
                getString(R.string.please_select_sport_first).showShortToast(this)
            }
            return
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // A new school list from the view model replaces the current one and reissues the
            // games request without prompting.
            nearBySchoolsResponse.observe(this@NearByGamesActivity) { sall ->
                nearBySchools.clear()
                nearBySchools.addAll(sall.schoolList)
                callNearByApi(false)
            }
            nearByGamesResponse.observe(this@NearByGamesActivity) { gamedata ->
                if (!::mMap.isInitialized) return@observe
                // Clears old markers and the game list first, so each answer fully replaces the
                // previous one.
                mMap.clear()
                nearByGames.clear()
                val markers = mutableListOf<MarkerOptions>()
                val builder = LatLngBounds.builder()
                if (!gamedata.isNullOrEmpty()) {
                    nearByGames.addAll(gamedata)
                    for (game in gamedata) {
                        val schoolName = game.schoolName
                        val filteredSchool = getFilteredSchool(schoolName)
                        val contestSize = game.contests.size
                        // Picks the marker icon key: one contest uses its sport name, otherwise
                        // the count is used. For example, a school with 1 soccer contest gets
                        // soccer, 2 contests get 2, 5 get 3+, and zero contests also fall to 3+.
                        val image = when (contestSize) {
                            1 -> {
                                game.contests.getOrNull(0)?.sport
                            }

                            2 -> {
                                "2"
                            }

                            3 -> {
                                "3"
                            }

                            else -> {
                                "3+"
                            }
                        }
                        // The first contest's sport becomes the marker snippet whatever the count.
                        val sport = game.contests.getOrNull(0)?.sport
                        addMarkers(filteredSchool, image, sport, markers)
                    }
                    // Bounds cover only the markers actually placed; games whose school is unknown
                    // or lacks coordinates add nothing.
                    markers.forEach {
                        builder.include(
                            LatLng(
                                it.position.latitude,
                                it.position.longitude
                            )
                        )
                    }
                } else {
                    // With no games, the searched schools are framed instead, so the camera still
                    // moves to the searched area.
                    MpUtil.showAlertSnackBar(
                        binding.root,
                        getString(R.string.no_results_try_a_different_date_or_sport)
                    )
                    nearBySchools.forEach { school ->
                        val lat = school.latitude
                        if ((!lat.isNullOrBlank()) && (school.longitude.isNullOrBlank().not())) {
                            builder.include(
                                LatLng(
                                    lat.toDouble(),
                                    school.longitude.toDouble()
                                )
                            )
                        }
                    }
                }
                // LatLngBounds.Builder.build throws IllegalStateException when no point was
                // included, for example with no games and no school that has coordinates. In that
                // case the camera stays where it is.
                val bounds: LatLngBounds = try {
                    builder.build()
                } catch (e: IllegalStateException) {
                    return@observe
                }
                // Fits all points with 100 px of padding over 600 ms; the callback does nothing on
                // finish or cancel.
                mMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 100),
                    600,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
    }

    /**
     * Places a marker only for a known school that has both coordinates, titled with the school
     * name that onMarkerClick matches against game school names. The options also go into markers
     * so the observer can build camera bounds from them.
     */
    private fun addMarkers(
        school: School?,
        markerImage: String?,
        sport: String?,
        markers: MutableList<MarkerOptions>
    ) {
        val lat = school?.latitude
        if (school != null && !lat.isNullOrBlank() && !school.longitude.isNullOrBlank()) {
            val newMarkerLocation = LatLng(lat.toDouble(), school.longitude.toDouble())
            val marker = MarkerOptions()
                .position(newMarkerLocation)
                .title(school.name)
                .snippet(sport)
                .icon(
                    getMarkerIcons(markerImage ?: "")
                )
            markers.add(marker)
            mMap.addMarker(marker)
        }
    }

    /**
     * Does a linear search by exact name: the first match wins, and null comes back when nothing
     * matches, which makes addMarkers skip the game.
     */
    private fun getFilteredSchool(schoolName: String?): School? {
        nearBySchools.forEach {
            if (it.name == schoolName) {
                return it
            }
        }
        return null
    }

    // Maps a sport name or a contest count ("2", "3", "3+") to its marker icon
    private fun getMarkerIcons(sport: String): BitmapDescriptor {
        // Lowercases the key so Soccer and soccer pick the same icon. An empty key, which comes
        // from a null sport, gets the app icon, and any unlisted text gets the water polo marker.
        val drawable = when (sport.lowercase()) {
            "basketball" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_basketball)
            "soccer" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_soccer)
            "" -> ContextCompat.getDrawable(
                this,
                R.drawable.ic_obdevex_icon
            )

            "football" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_football)
            "2" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_two_sports)
            "3" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_three_sports)
            "3+" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_three_plus_sports)
            "softball" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_softball)
            "baseball" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_baseball)
            "flag football" -> ContextCompat.getDrawable(
                this,
                R.drawable.ic_marker_flag_football
            )

            "ice hockey" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_ice_hockey)
            "field hockey" -> ContextCompat.getDrawable(
                this,
                R.drawable.ic_marker_field_hockey
            )

            "volleyball" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_volleyball)
            "beach volleyball" -> ContextCompat.getDrawable(
                this,
                R.drawable.ic_marker_beach_volleyball
            )

            "lacrosse" -> ContextCompat.getDrawable(this, R.drawable.ic_marker_lacrosse)
            else -> ContextCompat.getDrawable(this, R.drawable.ic_marker_water_polo)
        }
        // Renders the drawable into a bitmap at its own size because markers take bitmaps rather
        // than drawables; a null drawable yields a blank 20 by 20 bitmap.
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            // pass bitmap's width as first parameter
            drawable?.intrinsicWidth ?: 20,
            // pass bitmap's height as second parameter
            drawable?.intrinsicHeight ?: 20,
            // pass bitmap's configuration as third parameter
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)

        // set drawable bounds and draw it on the canvas
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable?.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Builds "Results near: " followed by the given text, with the custom font applied only to the
     * appended part. For 94105 the prefix is 14 characters, so the span covers 14 to 19. It also
     * makes the label visible, so every caller shows the label as a side effect.
     */
    private fun getSpannedStringLocationLabel(locationLabelText: String): SpannableString {
        val completeText = "Results near: " + locationLabelText
        val spannableText = SpannableString(completeText)
        val sieroSemibold = ResourcesCompat.getFont(this, R.font.siro_semibold)
        val startIndex = "Results near: ".length
        val endIndex = spannableText.length
        val boldSpan = sieroSemibold?.let {
            CustomTypefaceSpan("", it)
        }
        spannableText.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.mapLocationLabel.visibility = View.VISIBLE
        return spannableText
    }

    /**
     * Opens the card sheet for the first game whose school name equals the marker title. Returning
     * false keeps the map's default behaviour of centering on the marker and showing its info
     * window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        for (games in nearByGames) {
            if (!supportFragmentManager.isDestroyed) {
                if (games.schoolName == marker.title) {
                    NearByGamesCardBottomSheet(
                        games, marker.position.latitude,
                        marker.position.longitude
                    ).show(supportFragmentManager, "NearByGamesSelectSportBottomSheet")
                    break
                }
            }
        }
        return false
    }


    companion object {
        /**
         * Ties the permission request in enableMyLocation to its result callback.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 11

        /**
         * Launcher for callers that hold any Context.
         */
        fun start(context: Context) = with(context) {
            startActivity(Intent(this, NearByGamesActivity::class.java))
        }
    }

    /**
     * Sends the page-view analytics call with fixed page names, the per-instance id and the
     * preferences. It runs from onResume, so each return to the screen reports again.
     */
    private fun callOmniture() {
        OmnitureUtils.callOmniture(
            "nearby-games",
            "score_nearby-games",
            mPageViewGuid,
            "score|nearby-games|nearby-games|",
            "nearby-games",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            mSharedPreferences
        )
    }

    /**
     * Returns `true` if device location is enabled.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        // Checks the device-wide location switch, not the app permission.
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Opens the system location settings through the launcher, so returning triggers
     * checkLocationEnablesOrNot again.
     */
    private fun openPhoneSetting() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startForResultLocationActivity.launch(intent)
    }

    /**
     * Cancel closes the screen, so the only way on is to turn device location on.
     */
    private fun showDeviceTurnOnLocationPopup() {
        MaterialAlertDialogBuilder(this, R.style.Warning_AlertDialog)
            .setTitle(R.string.we_re_sorry)
            .setMessage(getString(R.string.please_turn_on_device_location_to_use_nearby_games))
            .setPositiveButton(R.string.ok) { _, _ ->
                openPhoneSetting()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                finish()
            }
            .show()
    }

    /**
     * Shows the search-this-area button only for user gestures. Camera moves started by this code,
     * such as animateCamera, report other reasons and leave the button hidden.
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason== GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            binding.searchThisArea.visibility = View.VISIBLE
        }
    }
}
