/*
 * Builds four colour palettes from Android colour resources and picks one of them at run time. The
 * companion factory reads every colour id through the application's Resources into a DSColors for
 * each combination of light or dark and plain or dDay. It then packs the four into one DSThemes
 * value. determineCurrent later chooses among those stored palettes on each call, using the
 * dark-mode preference, the system night flag and DdayManager.isItDday(). An instance has to come
 * from create before determineCurrent can run, because determineCurrent never resolves a colour
 * itself; it only returns one of the four palettes it was given.
 */
package com.gardenor.optimusprime.ds

import android.content.res.Configuration
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.utils.Prefs
import com.gardenor.optimusprime.utils.dday.DdayManager

/**
 * Holds one palette for each combination of the isDark and isDDay flags that create sets:
 * defaultLight (false, false), defaultDark (true, false), dDayLight (false, true) and dDayDark
 * (true, true). As a data class, equals and hashCode compare all four palettes, and copy() can
 * replace a single palette while keeping the other three. The palettes are fixed at construction,
 * so a changed colour resource reaches them only through a fresh create call and a new instance.
 */
data class DSThemes(
    val defaultLight: DSColors,
    val defaultDark: DSColors,
    val dDayLight: DSColors,
    val dDayDark: DSColors
) {
    /**
     * A named companion, so the factory can be called as DSThemes.create(app) or
     * DSThemes.Factory.create(app). It keeps no state of its own, so every call builds an
     * independent instance with freshly resolved colours.
     */
    companion object Factory {
        /**
         * Resolves all colours eagerly. Each getColor call turns a resource id into a packed ARGB
         * Int at that moment, so the result is a snapshot of the app's resources when create runs.
         * A missing or non-colour resource makes the platform throw Resources.NotFoundException.
         * Nothing here catches it, so the whole build fails and no partial DSThemes is returned.
         * Holders of the result keep these Ints even if the resources later change, and rebuilding
         * is the only way this code picks up new values.
         */
        fun create(app: OptimusPrime): DSThemes {
            // run only evaluates the block and returns its last expression, the DSThemes built at
            // the end. The four local palettes are visible only inside this block.
            return run {
                // Light, non-dDay palette: every colour comes from a resource prefixed light_.
                // Several parameters do not map one-to-one to a resource of the same name, which
                // matters when renaming or recolouring. textShowtimeSectionName and
                // textShowtimeSectionTime share light_titleShowtimeSection, and
                // bgErrorMessageButton and bgErrorMessageRoundedButton share
                // light_bgEmptyMessageView. The error-message fields read the EmptyMessageView
                // colours, and pbBadgeText reads light_pbImage. ratingStars and ratingStar read
                // different resources (light_ratingStars and light_star). Changing one shared
                // resource therefore recolours both fields that use it.
                val defaultLight = DSColors(
                    isDark = false,
                    isDDay = false,
                    backgroundSplash = app.resources.getColor(R.color.light_bgSplash),
                    colorPrimary = app.resources.getColor(R.color.light_colorPrimary),
                    colorSecondary = app.resources.getColor(R.color.light_colorSecondary),
                    colorAccent = app.resources.getColor(R.color.light_colorAccent),
                    colorAccentLight = app.resources.getColor(R.color.light_colorAccentLight),
                    colorAccentText = app.resources.getColor(R.color.light_colorAccentText),
                    textColor = app.resources.getColor(R.color.light_text),
                    backgroundEditText = app.resources.getColor(R.color.light_bgEditText),
                    tintBasicIcons = app.resources.getColor(R.color.light_tintBasicIcons),
                    ratingStars = app.resources.getColor(R.color.light_ratingStars),
                    bgVideo = app.resources.getColor(R.color.light_bgVideo),
                    bgSecondaryNavigationItem = app.resources.getColor(R.color.light_bgColorSecondary),
                    bgAroundSearchField = app.resources.getColor(R.color.light_bgAroundSearchfield),
                    textButtons = app.resources.getColor(R.color.light_textButtons),
                    textButtonsDisabled = app.resources.getColor(R.color.light_textButtonDisabled),
                    bgButtons = app.resources.getColor(R.color.light_bgButtons),
                    bgButtonsDisabled = app.resources.getColor(R.color.light_bgButtonDisabled),
                    bgActionButtonDisabled = app.resources.getColor(R.color.light_bgSpecialButtonsDisabled),
                    textActionButtons = app.resources.getColor(R.color.light_textSpecialButtons),
                    bgActionButtons = app.resources.getColor(R.color.light_bgSpecialButtons),
                    bgStatusBar = app.resources.getColor(R.color.light_bgStatusbar),
                    textToolbar = app.resources.getColor(R.color.light_textToolbar),
                    bgToolbar = app.resources.getColor(R.color.light_bgToolbar),
                    bgTransparentToolbar = app.resources.getColor(R.color.light_bgTransparentToolbar),
                    iconInToolbar = app.resources.getColor(R.color.light_iconInToolbar),
                    bgBottomBar = app.resources.getColor(R.color.light_bgBottomBar),
                    bgBottomBarSelectedItem = app.resources.getColor(R.color.light_selectedBottomBar),
                    bgBottomBarUnselectedItem = app.resources.getColor(R.color.light_unselectedBottomBar),
                    textBottomBarSelectedItem = app.resources.getColor(R.color.light_textSelectedTab),
                    textBottomBarUnselectedItem = app.resources.getColor(R.color.light_textUnselectedTab),
                    pbBackground = app.resources.getColor(R.color.light_pbBackground),
                    pbStartSegment = app.resources.getColor(R.color.light_pbStart),
                    pbEndSegment = app.resources.getColor(R.color.light_pbEnd),
                    pbBadge = app.resources.getColor(R.color.light_pbBadge),
                    pbBadgeText = app.resources.getColor(R.color.light_pbImage),
                    bgSearchField = app.resources.getColor(R.color.light_bgSearchfield),
                    strokeSearchField = app.resources.getColor(R.color.light_borderSearchfield),
                    textSearchField = app.resources.getColor(R.color.light_textSearchfield),
                    hintSearchField = app.resources.getColor(R.color.light_hintSearchfield),
                    iconSearch = app.resources.getColor(R.color.light_tintSearchfield),
                    bgPickerSelector = app.resources.getColor(R.color.light_bgPicker),
                    textDatePicker = app.resources.getColor(R.color.light_textPicker),
                    calendarIcon = app.resources.getColor(R.color.light_iconPicker),
                    bgShowtimeSection = app.resources.getColor(R.color.light_bgShowtimeSection),
                    textShowtimeSectionName = app.resources.getColor(R.color.light_titleShowtimeSection),
                    textShowtimeSectionTime = app.resources.getColor(R.color.light_titleShowtimeSection),
                    iconShowtimeSection = app.resources.getColor(R.color.light_iconShowtimeSection),
                    textShowtimeProviderLabel = app.resources.getColor(R.color.light_textShowtime),
                    bgFilterSelected = app.resources.getColor(R.color.light_bgSelectedFilter),
                    textFilterSelected = app.resources.getColor(R.color.light_textSelectedFilter),
                    bgFilterUnselected = app.resources.getColor(R.color.light_bgUnselectedFilter),
                    textFilterUnselected = app.resources.getColor(R.color.light_textUnselectedFilter),
                    bgShowtimes = app.resources.getColor(R.color.light_showtimeBtnBg),
                    textBottomBooking = app.resources.getColor(R.color.light_textBottomBooking),
                    bgBottomBooking = app.resources.getColor(R.color.light_bgBottomBooking),
                    iconDisabilitiesPlaces = app.resources.getColor(R.color.light_disabilities),
                    bgSeatMapDisabledPlace = app.resources.getColor(R.color.light_disabledSeat),
                    bgSeatMapAvailablePlace = app.resources.getColor(R.color.light_availableSeat),
                    cinemaCardBackground = app.resources.getColor(R.color.light_eTicketBg),
                    textCinemaCardTitle = app.resources.getColor(R.color.light_eTicketTitle),
                    textCinemaCardSubtitle = app.resources.getColor(R.color.light_eTicketSubtitle),
                    textCinemaCards = app.resources.getColor(R.color.light_eTicketText),
                    textCard = app.resources.getColor(R.color.light_cardText),
                    cardGradientBgTop = app.resources.getColor(R.color.light_cardBgGradientTop),
                    cardGradientBgBottom = app.resources.getColor(R.color.light_cardBgGradientBottom),
                    ratingStar = app.resources.getColor(R.color.light_star),
                    textErrorMessage = app.resources.getColor(R.color.light_textEmptyMessageView),
                    textErrorMessageButton = app.resources.getColor(R.color.light_titleEmptyMessageView),
                    bgErrorMessageButton = app.resources.getColor(R.color.light_bgEmptyMessageView),
                    bgErrorMessageRoundedButton = app.resources.getColor(R.color.light_bgEmptyMessageView),
                    widgetTitleAndShowtime = app.resources.getColor(R.color.light_widgetTitleAndShowtime),
                    widgetButtonTexts = app.resources.getColor(R.color.light_widgetButtonText),
                    widgetBackground = app.resources.getColor(R.color.light_widgetBackground),
                    widgetSeparators = app.resources.getColor(R.color.light_widgetSeparator),
                    widgetIcons = app.resources.getColor(R.color.light_widgetIcon),
                    widgetSubTexts = app.resources.getColor(R.color.light_widgetSubtitles),
                    widgetBtnTrailer = app.resources.getColor(R.color.light_widgetTrailer)
                )
                // Dark, non-dDay palette, built from dark_ resources with isDark = true. It
                // mirrors the light block parameter for parameter, including the same shared ids:
                // dark_titleShowtimeSection feeds both showtime section texts and
                // dark_bgEmptyMessageView feeds both error button backgrounds. Unless DSColors
                // gives it a default, a new field needs an entry in all four blocks. A resource
                // name that does not exist under R.color stops compilation rather than failing at
                // run time.
                val defaultDark = DSColors(
                    isDark = true,
                    isDDay = false,
                    backgroundSplash = app.resources.getColor(R.color.dark_bgSplash),
                    colorPrimary = app.resources.getColor(R.color.dark_colorPrimary),
                    colorSecondary = app.resources.getColor(R.color.dark_colorSecondary),
                    colorAccent = app.resources.getColor(R.color.dark_colorAccent),
                    colorAccentLight = app.resources.getColor(R.color.dark_colorAccentLight),
                    colorAccentText = app.resources.getColor(R.color.dark_colorAccentText),
                    textColor = app.resources.getColor(R.color.dark_text),
                    backgroundEditText = app.resources.getColor(R.color.dark_bgEditText),
                    tintBasicIcons = app.resources.getColor(R.color.dark_tintBasicIcons),
                    ratingStars = app.resources.getColor(R.color.dark_ratingStars),
                    bgVideo = app.resources.getColor(R.color.dark_bgVideo),
                    bgSecondaryNavigationItem = app.resources.getColor(R.color.dark_bgColorSecondary),
                    bgAroundSearchField = app.resources.getColor(R.color.dark_bgAroundSearchfield),
                    textButtons = app.resources.getColor(R.color.dark_textButtons),
                    textButtonsDisabled = app.resources.getColor(R.color.dark_textButtonDisabled),
                    bgButtons = app.resources.getColor(R.color.dark_bgButtons),
                    bgButtonsDisabled = app.resources.getColor(R.color.dark_bgButtonDisabled),
                    bgActionButtonDisabled = app.resources.getColor(R.color.dark_bgSpecialButtonsDisabled),
                    textActionButtons = app.resources.getColor(R.color.dark_textSpecialButtons),
                    bgActionButtons = app.resources.getColor(R.color.dark_bgSpecialButtons),
                    bgStatusBar = app.resources.getColor(R.color.dark_bgStatusbar),
                    textToolbar = app.resources.getColor(R.color.dark_textToolbar),
                    bgToolbar = app.resources.getColor(R.color.dark_bgToolbar),
                    bgTransparentToolbar = app.resources.getColor(R.color.dark_bgTransparentToolbar),
                    iconInToolbar = app.resources.getColor(R.color.dark_iconInToolbar),
                    bgBottomBar = app.resources.getColor(R.color.dark_bgBottomBar),
                    bgBottomBarSelectedItem = app.resources.getColor(R.color.dark_selectedBottomBar),
                    bgBottomBarUnselectedItem = app.resources.getColor(R.color.dark_unselectedBottomBar),
                    textBottomBarSelectedItem = app.resources.getColor(R.color.dark_textSelectedTab),
                    textBottomBarUnselectedItem = app.resources.getColor(R.color.dark_textUnselectedTab),
                    pbBackground = app.resources.getColor(R.color.dark_pbBackground),
                    pbStartSegment = app.resources.getColor(R.color.dark_pbStart),
                    pbEndSegment = app.resources.getColor(R.color.dark_pbEnd),
                    pbBadge = app.resources.getColor(R.color.dark_pbBadge),
                    pbBadgeText = app.resources.getColor(R.color.dark_pbImage),
                    bgSearchField = app.resources.getColor(R.color.dark_bgSearchfield),
                    strokeSearchField = app.resources.getColor(R.color.dark_borderSearchfield),
                    textSearchField = app.resources.getColor(R.color.dark_textSearchfield),
                    hintSearchField = app.resources.getColor(R.color.dark_hintSearchfield),
                    iconSearch = app.resources.getColor(R.color.dark_tintSearchfield),
                    bgPickerSelector = app.resources.getColor(R.color.dark_bgPicker),
                    textDatePicker = app.resources.getColor(R.color.dark_textPicker),
                    calendarIcon = app.resources.getColor(R.color.dark_iconPicker),
                    bgShowtimeSection = app.resources.getColor(R.color.dark_bgShowtimeSection),
                    textShowtimeSectionName = app.resources.getColor(R.color.dark_titleShowtimeSection),
                    textShowtimeSectionTime = app.resources.getColor(R.color.dark_titleShowtimeSection),
                    iconShowtimeSection = app.resources.getColor(R.color.dark_iconShowtimeSection),
                    textShowtimeProviderLabel = app.resources.getColor(R.color.dark_textShowtime),
                    bgFilterSelected = app.resources.getColor(R.color.dark_bgSelectedFilter),
                    textFilterSelected = app.resources.getColor(R.color.dark_textSelectedFilter),
                    bgFilterUnselected = app.resources.getColor(R.color.dark_bgUnselectedFilter),
                    textFilterUnselected = app.resources.getColor(R.color.dark_textUnselectedFilter),
                    bgShowtimes = app.resources.getColor(R.color.dark_showtimeBtnBg),
                    textBottomBooking = app.resources.getColor(R.color.dark_textBottomBooking),
                    bgBottomBooking = app.resources.getColor(R.color.dark_bgBottomBooking),
                    iconDisabilitiesPlaces = app.resources.getColor(R.color.dark_disabilities),
                    bgSeatMapDisabledPlace = app.resources.getColor(R.color.dark_disabledSeat),
                    bgSeatMapAvailablePlace = app.resources.getColor(R.color.dark_availableSeat),
                    cinemaCardBackground = app.resources.getColor(R.color.dark_eTicketBg),
                    textCinemaCardTitle = app.resources.getColor(R.color.dark_eTicketTitle),
                    textCinemaCardSubtitle = app.resources.getColor(R.color.dark_eTicketSubtitle),
                    textCinemaCards = app.resources.getColor(R.color.dark_eTicketText),
                    textCard = app.resources.getColor(R.color.dark_cardText),
                    cardGradientBgTop = app.resources.getColor(R.color.dark_cardBgGradientTop),
                    cardGradientBgBottom = app.resources.getColor(R.color.dark_cardBgGradientBottom),
                    ratingStar = app.resources.getColor(R.color.dark_star),
                    textErrorMessage = app.resources.getColor(R.color.dark_textEmptyMessageView),
                    textErrorMessageButton = app.resources.getColor(R.color.dark_titleEmptyMessageView),
                    bgErrorMessageButton = app.resources.getColor(R.color.dark_bgEmptyMessageView),
                    bgErrorMessageRoundedButton = app.resources.getColor(R.color.dark_bgEmptyMessageView),
                    widgetTitleAndShowtime = app.resources.getColor(R.color.dark_widgetTitleAndShowtime),
                    widgetButtonTexts = app.resources.getColor(R.color.dark_widgetButtonText),
                    widgetBackground = app.resources.getColor(R.color.dark_widgetBackground),
                    widgetSeparators = app.resources.getColor(R.color.dark_widgetSeparator),
                    widgetIcons = app.resources.getColor(R.color.dark_widgetIcon),
                    widgetSubTexts = app.resources.getColor(R.color.dark_widgetSubtitles),
                    widgetBtnTrailer = app.resources.getColor(R.color.dark_widgetTrailer)
                )
                // dDay light palette, with isDark = false and isDDay = true and colours from
                // dDayLight_ resources. Building it does not depend on DdayManager, so it is
                // resolved on every create call even if determineCurrent never returns it. The
                // shared ids repeat the default pattern: dDayLight_titleShowtimeSection feeds both
                // showtime section texts, and dDayLight_bgEmptyMessageView feeds both error button
                // backgrounds.
                val dDayLight = DSColors(
                    isDark = false,
                    isDDay = true,
                    backgroundSplash = app.resources.getColor(R.color.dDayLight_bgSplash),
                    colorPrimary = app.resources.getColor(R.color.dDayLight_colorPrimary),
                    colorSecondary = app.resources.getColor(R.color.dDayLight_colorSecondary),
                    colorAccent = app.resources.getColor(R.color.dDayLight_colorAccent),
                    colorAccentLight = app.resources.getColor(R.color.dDayLight_colorAccentLight),
                    colorAccentText = app.resources.getColor(R.color.dDayLight_colorAccentText),
                    textColor = app.resources.getColor(R.color.dDayLight_text),
                    backgroundEditText = app.resources.getColor(R.color.dDayLight_bgEditText),
                    tintBasicIcons = app.resources.getColor(R.color.dDayLight_tintBasicIcons),
                    ratingStars = app.resources.getColor(R.color.dDayLight_ratingStars),
                    bgVideo = app.resources.getColor(R.color.dDayLight_bgVideo),
                    bgSecondaryNavigationItem = app.resources.getColor(R.color.dDayLight_bgColorSecondary),
                    bgAroundSearchField = app.resources.getColor(R.color.dDayLight_bgAroundSearchfield),
                    textButtons = app.resources.getColor(R.color.dDayLight_textButtons),
                    textButtonsDisabled = app.resources.getColor(R.color.dDayLight_textButtonDisabled),
                    bgButtons = app.resources.getColor(R.color.dDayLight_bgButtons),
                    bgButtonsDisabled = app.resources.getColor(R.color.dDayLight_bgButtonDisabled),
                    bgActionButtonDisabled = app.resources.getColor(R.color.dDayLight_bgSpecialButtonsDisabled),
                    textActionButtons = app.resources.getColor(R.color.dDayLight_textSpecialButtons),
                    bgActionButtons = app.resources.getColor(R.color.dDayLight_bgSpecialButtons),
                    bgStatusBar = app.resources.getColor(R.color.dDayLight_bgStatusbar),
                    textToolbar = app.resources.getColor(R.color.dDayLight_textToolbar),
                    bgToolbar = app.resources.getColor(R.color.dDayLight_bgToolbar),
                    bgTransparentToolbar = app.resources.getColor(R.color.dDayLight_bgTransparentToolbar),
                    iconInToolbar = app.resources.getColor(R.color.dDayLight_iconInToolbar),
                    bgBottomBar = app.resources.getColor(R.color.dDayLight_bgBottomBar),
                    bgBottomBarSelectedItem = app.resources.getColor(R.color.dDayLight_selectedBottomBar),
                    bgBottomBarUnselectedItem = app.resources.getColor(R.color.dDayLight_unselectedBottomBar),
                    textBottomBarSelectedItem = app.resources.getColor(R.color.dDayLight_textSelectedTab),
                    textBottomBarUnselectedItem = app.resources.getColor(R.color.dDayLight_textUnselectedTab),
                    pbBackground = app.resources.getColor(R.color.dDayLight_pbBackground),
                    pbStartSegment = app.resources.getColor(R.color.dDayLight_pbStart),
                    pbEndSegment = app.resources.getColor(R.color.dDayLight_pbEnd),
                    pbBadge = app.resources.getColor(R.color.dDayLight_pbBadge),
                    pbBadgeText = app.resources.getColor(R.color.dDayLight_pbImage),
                    bgSearchField = app.resources.getColor(R.color.dDayLight_bgSearchfield),
                    strokeSearchField = app.resources.getColor(R.color.dDayLight_borderSearchfield),
                    textSearchField = app.resources.getColor(R.color.dDayLight_textSearchfield),
                    hintSearchField = app.resources.getColor(R.color.dDayLight_hintSearchfield),
                    iconSearch = app.resources.getColor(R.color.dDayLight_tintSearchfield),
                    bgPickerSelector = app.resources.getColor(R.color.dDayLight_bgPicker),
                    textDatePicker = app.resources.getColor(R.color.dDayLight_textPicker),
                    calendarIcon = app.resources.getColor(R.color.dDayLight_iconPicker),
                    bgShowtimeSection = app.resources.getColor(R.color.dDayLight_bgShowtimeSection),
                    textShowtimeSectionName = app.resources.getColor(R.color.dDayLight_titleShowtimeSection),
                    textShowtimeSectionTime = app.resources.getColor(R.color.dDayLight_titleShowtimeSection),
                    iconShowtimeSection = app.resources.getColor(R.color.dDayLight_iconShowtimeSection),
                    textShowtimeProviderLabel = app.resources.getColor(R.color.dDayLight_textShowtime),
                    bgFilterSelected = app.resources.getColor(R.color.dDayLight_bgSelectedFilter),
                    textFilterSelected = app.resources.getColor(R.color.dDayLight_textSelectedFilter),
                    bgFilterUnselected = app.resources.getColor(R.color.dDayLight_bgUnselectedFilter),
                    textFilterUnselected = app.resources.getColor(R.color.dDayLight_textUnselectedFilter),
                    bgShowtimes = app.resources.getColor(R.color.dDayLight_showtimeBtnBg),
                    textBottomBooking = app.resources.getColor(R.color.dDayLight_textBottomBooking),
                    bgBottomBooking = app.resources.getColor(R.color.dDayLight_bgBottomBooking),
                    iconDisabilitiesPlaces = app.resources.getColor(R.color.dDayLight_disabilities),
                    bgSeatMapDisabledPlace = app.resources.getColor(R.color.dDayLight_disabledSeat),
                    bgSeatMapAvailablePlace = app.resources.getColor(R.color.dDayLight_availableSeat),
                    cinemaCardBackground = app.resources.getColor(R.color.dDayLight_eTicketBg),
                    textCinemaCardTitle = app.resources.getColor(R.color.dDayLight_eTicketTitle),
                    textCinemaCardSubtitle = app.resources.getColor(R.color.dDayLight_eTicketSubtitle),
                    textCinemaCards = app.resources.getColor(R.color.dDayLight_eTicketText),
                    textCard = app.resources.getColor(R.color.dDayLight_cardText),
                    cardGradientBgTop = app.resources.getColor(R.color.dDayLight_cardBgGradientTop),
                    cardGradientBgBottom = app.resources.getColor(R.color.dDayLight_cardBgGradientBottom),
                    ratingStar = app.resources.getColor(R.color.dDayLight_star),
                    textErrorMessage = app.resources.getColor(R.color.dDayLight_textEmptyMessageView),
                    textErrorMessageButton = app.resources.getColor(
                        R.color.dDayLight_titleEmptyMessageView
                    ),
                    bgErrorMessageButton = app.resources.getColor(R.color.dDayLight_bgEmptyMessageView),
                    bgErrorMessageRoundedButton = app.resources.getColor(
                        R.color.dDayLight_bgEmptyMessageView
                    ),
                    widgetTitleAndShowtime = app.resources.getColor(R.color.dDayLight_widgetTitleAndShowtime),
                    widgetButtonTexts = app.resources.getColor(R.color.dDayLight_widgetButtonText),
                    widgetBackground = app.resources.getColor(R.color.dDayLight_widgetBackground),
                    widgetSeparators = app.resources.getColor(R.color.dDayLight_widgetSeparator),
                    widgetIcons = app.resources.getColor(R.color.dDayLight_widgetIcon),
                    widgetSubTexts = app.resources.getColor(R.color.dDayLight_widgetSubtitles),
                    widgetBtnTrailer = app.resources.getColor(R.color.dDayLight_widgetTrailer)
                )
                // dDay dark palette, with isDark = true and isDDay = true, read from dDayDark_
                // resources. determineCurrent returns it when the preference forces dark (darkMode
                // == 2) or when it follows a system night setting, in both cases only while
                // DdayManager.isItDday() is true. It follows the same parameter order and shared
                // ids as the other three blocks, so the four stay comparable field by field.
                val dDayDark = DSColors(
                    isDark = true,
                    isDDay = true,
                    backgroundSplash = app.resources.getColor(R.color.dDayDark_bgSplash),
                    colorPrimary = app.resources.getColor(R.color.dDayDark_colorPrimary),
                    colorSecondary = app.resources.getColor(R.color.dDayDark_colorSecondary),
                    colorAccent = app.resources.getColor(R.color.dDayDark_colorAccent),
                    colorAccentLight = app.resources.getColor(R.color.dDayDark_colorAccentLight),
                    colorAccentText = app.resources.getColor(R.color.dDayDark_colorAccentText),
                    textColor = app.resources.getColor(R.color.dDayDark_text),
                    backgroundEditText = app.resources.getColor(R.color.dDayDark_bgEditText),
                    tintBasicIcons = app.resources.getColor(R.color.dDayDark_tintBasicIcons),
                    ratingStars = app.resources.getColor(R.color.dDayDark_ratingStars),
                    bgVideo = app.resources.getColor(R.color.dDayDark_bgVideo),
                    bgSecondaryNavigationItem = app.resources.getColor(R.color.dDayDark_bgColorSecondary),
                    bgAroundSearchField = app.resources.getColor(R.color.dDayDark_bgAroundSearchfield),
                    textButtons = app.resources.getColor(R.color.dDayDark_textButtons),
                    textButtonsDisabled = app.resources.getColor(R.color.dDayDark_textButtonDisabled),
                    bgButtons = app.resources.getColor(R.color.dDayDark_bgButtons),
                    bgButtonsDisabled = app.resources.getColor(R.color.dDayDark_bgButtonDisabled),
                    bgActionButtonDisabled = app.resources.getColor(R.color.dDayDark_bgSpecialButtonsDisabled),
                    textActionButtons = app.resources.getColor(R.color.dDayDark_textSpecialButtons),
                    bgActionButtons = app.resources.getColor(R.color.dDayDark_bgSpecialButtons),
                    bgStatusBar = app.resources.getColor(R.color.dDayDark_bgStatusbar),
                    textToolbar = app.resources.getColor(R.color.dDayDark_textToolbar),
                    bgToolbar = app.resources.getColor(R.color.dDayDark_bgToolbar),
                    bgTransparentToolbar = app.resources.getColor(R.color.dDayDark_bgTransparentToolbar),
                    iconInToolbar = app.resources.getColor(R.color.dDayDark_iconInToolbar),
                    bgBottomBar = app.resources.getColor(R.color.dDayDark_bgBottomBar),
                    bgBottomBarSelectedItem = app.resources.getColor(R.color.dDayDark_selectedBottomBar),
                    bgBottomBarUnselectedItem = app.resources.getColor(R.color.dDayDark_unselectedBottomBar),
                    textBottomBarSelectedItem = app.resources.getColor(R.color.dDayDark_textSelectedTab),
                    textBottomBarUnselectedItem = app.resources.getColor(R.color.dDayDark_textUnselectedTab),
                    pbBackground = app.resources.getColor(R.color.dDayDark_pbBackground),
                    pbStartSegment = app.resources.getColor(R.color.dDayDark_pbStart),
                    pbEndSegment = app.resources.getColor(R.color.dDayDark_pbEnd),
                    pbBadge = app.resources.getColor(R.color.dDayDark_pbBadge),
                    pbBadgeText = app.resources.getColor(R.color.dDayDark_pbImage),
                    bgSearchField = app.resources.getColor(R.color.dDayDark_bgSearchfield),
                    strokeSearchField = app.resources.getColor(R.color.dDayDark_borderSearchfield),
                    textSearchField = app.resources.getColor(R.color.dDayDark_textSearchfield),
                    hintSearchField = app.resources.getColor(R.color.dDayDark_hintSearchfield),
                    iconSearch = app.resources.getColor(R.color.dDayDark_tintSearchfield),
                    bgPickerSelector = app.resources.getColor(R.color.dDayDark_bgPicker),
                    textDatePicker = app.resources.getColor(R.color.dDayDark_textPicker),
                    calendarIcon = app.resources.getColor(R.color.dDayDark_iconPicker),
                    bgShowtimeSection = app.resources.getColor(R.color.dDayDark_bgShowtimeSection),
                    textShowtimeSectionName = app.resources.getColor(R.color.dDayDark_titleShowtimeSection),
                    textShowtimeSectionTime = app.resources.getColor(R.color.dDayDark_titleShowtimeSection),
                    iconShowtimeSection = app.resources.getColor(R.color.dDayDark_iconShowtimeSection),
                    textShowtimeProviderLabel = app.resources.getColor(R.color.dDayDark_textShowtime),
                    bgFilterSelected = app.resources.getColor(R.color.dDayDark_bgSelectedFilter),
                    textFilterSelected = app.resources.getColor(R.color.dDayDark_textSelectedFilter),
                    bgFilterUnselected = app.resources.getColor(R.color.dDayDark_bgUnselectedFilter),
                    textFilterUnselected = app.resources.getColor(R.color.dDayDark_textUnselectedFilter),
                    bgShowtimes = app.resources.getColor(R.color.dDayDark_showtimeBtnBg),
                    textBottomBooking = app.resources.getColor(R.color.dDayDark_textBottomBooking),
                    bgBottomBooking = app.resources.getColor(R.color.dDayDark_bgBottomBooking),
                    iconDisabilitiesPlaces = app.resources.getColor(R.color.dDayDark_disabilities),
                    bgSeatMapDisabledPlace = app.resources.getColor(R.color.dDayDark_disabledSeat),
                    bgSeatMapAvailablePlace = app.resources.getColor(R.color.dDayDark_availableSeat),
                    cinemaCardBackground = app.resources.getColor(R.color.dDayDark_eTicketBg),
                    textCinemaCardTitle = app.resources.getColor(R.color.dDayDark_eTicketTitle),
                    textCinemaCardSubtitle = app.resources.getColor(R.color.dDayDark_eTicketSubtitle),
                    textCinemaCards = app.resources.getColor(R.color.dDayDark_eTicketText),
                    textCard = app.resources.getColor(R.color.dDayDark_cardText),
                    cardGradientBgTop = app.resources.getColor(R.color.dDayDark_cardBgGradientTop),
                    cardGradientBgBottom = app.resources.getColor(R.color.dDayDark_cardBgGradientBottom),
                    ratingStar = app.resources.getColor(R.color.dDayDark_star),
                    textErrorMessage = app.resources.getColor(R.color.dDayDark_textEmptyMessageView),
                    textErrorMessageButton = app.resources.getColor(
                        R.color.dDayDark_titleEmptyMessageView
                    ),
                    bgErrorMessageButton = app.resources.getColor(R.color.dDayDark_bgEmptyMessageView),
                    bgErrorMessageRoundedButton = app.resources.getColor(
                        R.color.dDayDark_bgEmptyMessageView
                    ),
                    widgetTitleAndShowtime = app.resources.getColor(R.color.dDayDark_widgetTitleAndShowtime),
                    widgetButtonTexts = app.resources.getColor(R.color.dDayDark_widgetButtonText),
                    widgetBackground = app.resources.getColor(R.color.dDayDark_widgetBackground),
                    widgetSeparators = app.resources.getColor(R.color.dDayDark_widgetSeparator),
                    widgetIcons = app.resources.getColor(R.color.dDayDark_widgetIcon),
                    widgetSubTexts = app.resources.getColor(R.color.dDayDark_widgetSubtitles),
                    widgetBtnTrailer = app.resources.getColor(R.color.dDayDark_widgetTrailer)
                )

                // The argument order must match the constructor's parameter order: defaultLight,
                // defaultDark, dDayLight, dDayDark. All four are DSColors, so swapping two would
                // still compile and would put the wrong palette in a slot without any error. This
                // expression is the value of run and therefore of create.
                DSThemes(defaultLight, defaultDark, dDayLight, dDayDark)
            }
        }
    }

    /**
     * Picks one of the four stored palettes for this moment. Nothing is cached, so each call reads
     * the preference, the configuration and the dDay check again and can return a different
     * palette after any of them changes. The choice has two steps. The first matching when branch
     * fixes light or dark, and then isItDday() picks the dDay or default palette of that
     * brightness. Example: darkMode = 2 with isItDday() false returns defaultDark whatever the
     * system night setting is.
     */
    fun determineCurrent(app: OptimusPrime): DSColors {
        // 1 forces the light theme, 2 the dark one, anything else follows the system setting
        val darkMode = Prefs(app).darkMode
        // A when without a subject checks its branches top to bottom, and the first true condition
        // wins. An explicit preference of 1 or 2 therefore takes precedence over the system night
        // flag, which is consulted only for other darkMode values.
        return when {
            // Forced light: returns dDayLight or defaultLight even when the system is in night
            // mode, because this branch is tested before the configuration check.
            darkMode == 1
            -> if (DdayManager.isItDday()) dDayLight else defaultLight

            // Forced dark, the same pattern with the dark pair. Example: darkMode = 2 on a device
            // in day mode with isItDday() true gives dDayDark.
            darkMode == 2
            -> if (DdayManager.isItDday()) dDayDark else defaultDark

            // Follow-system case, reached for darkMode values other than 1 and 2, for example 0.
            // Kotlin's infix and binds tighter than ==, so this reads as (uiMode and
            // UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES. With the platform constants MASK 0x30 and
            // YES 0x20, a uiMode of 0x21 masks to 0x20 and selects dark. A uiMode of 0x11
            // (NIGHT_NO) or 0x01 (NIGHT_UNDEFINED) masks to 0x10 or 0x00 and falls through to
            // light. The configuration read is the one on the application's Resources.
            app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                    Configuration.UI_MODE_NIGHT_YES -> {
                // System night mode without a forced preference selects the dark pair: dDayDark
                // when isItDday() is true, defaultDark otherwise.
                if (DdayManager.isItDday()) dDayDark else defaultDark
            }

            else -> {
                // Fallback light choice. It covers system day mode and an undefined night flag for
                // any darkMode value other than 1 or 2. Example: darkMode = 0, night bits 0x10 and
                // isItDday() false give defaultLight. isItDday() is evaluated exactly once per
                // determineCurrent call, inside whichever branch is taken.
                if (DdayManager.isItDday()) dDayLight else defaultLight
            }
        }
    }
}
