package settings3

import free.tube.premium.dzapk.R

/**
 * The settings module's layouts, under the names its pages, rows and bindings use (several names
 * stand for one layout), and the two binding variable ids the flex pages read from here.
 */
object ItemLayout {
    @JvmField val activity_settings = R.layout.activity_settings
    @JvmField val SETTINGS = R.layout.activity_settings
    @JvmField val dialog_debug_entrance = R.layout.dialog_debug_entrance
    @JvmField val fragment_debug_settings = R.layout.fragment_debug_settings
    @JvmField val debugSettingsList = R.layout.fragment_debug_settings
    @JvmField val fragment_edit = R.layout.fragment_edit
    @JvmField val fragmentEdit = R.layout.fragment_edit
    @JvmField val fragment_general_settings = R.layout.fragment_general_settings
    @JvmField val listLayout = R.layout.fragment_general_settings
    @JvmField val fragment_main_settings = R.layout.fragment_main_settings
    @JvmField val fragment_options = R.layout.fragment_options
    @JvmField val emptyItem = R.layout.fragment_options
    @JvmField val item_config_info = R.layout.item_config_info
    @JvmField val twoText = R.layout.item_config_info
    @JvmField val sectionItem = R.layout.item_config_info
    @JvmField val layout_button_item = R.layout.layout_button_item
    @JvmField val settingsItemTwoText = R.layout.layout_button_item
    @JvmField val defaultItem = R.layout.layout_button_item
    @JvmField val layout_debug_settings_item = R.layout.layout_debug_settings_item
    @JvmField val debugCategoryItem = R.layout.layout_debug_settings_item
    @JvmField val layout_edit_item = R.layout.layout_edit_item
    @JvmField val settingsItemSummary = R.layout.layout_edit_item
    @JvmField val inputItem = R.layout.layout_edit_item
    @JvmField val layout_folder_item = R.layout.layout_folder_item
    @JvmField val listItem = R.layout.layout_folder_item
    @JvmField val layout_main_settings_item = R.layout.layout_main_settings_item
    @JvmField val MAIN_SETTINGS = R.layout.layout_main_settings_item
    @JvmField val layout_options_item = R.layout.layout_options_item
    @JvmField val optionsItem = R.layout.layout_options_item
    @JvmField val layout_setting_entrance_float = R.layout.layout_setting_entrance_float
    @JvmField val debug = R.layout.layout_setting_entrance_float
    // The page-type entrance binds through AbstractDebugBinding (ItemLayout.debug's FrameBinding), the
    // float-type one through AbstractDebugSettingsBindingStub (ItemLayout.debugSettings' LinearBinding).
    @JvmField val float_settings_item = R.layout.layout_setting_entrance_page
    @JvmField val layout_setting_entrance_page = R.layout.layout_setting_entrance_page
    @JvmField val debugSettings = R.layout.layout_setting_entrance_page
    @JvmField val page_settings_item = R.layout.layout_setting_entrance_float
    @JvmField val layout_switch_item = R.layout.layout_switch_item
    @JvmField val itemBean = R.layout.layout_switch_item
    @JvmField val switchItem = R.layout.layout_switch_item
    @JvmField val layout_text_item = R.layout.layout_text_item
    @JvmField val titleValueItem = R.layout.layout_text_item
    @JvmField val summaryItem = R.layout.layout_text_item
    @JvmField val layout_title_item = R.layout.layout_title_item
    @JvmField val dividerItem = R.layout.layout_title_item
    @JvmField val valueItem = R.layout.layout_title_item
    @JvmField val layout_value_item = R.layout.layout_value_item
    @JvmField val settingsItem = R.layout.layout_value_item
    @JvmField val choiceItem = R.layout.layout_value_item
    @JvmField val inputDialog = R.layout.dialog_settings_input

    @JvmField val OWNER = R.layout.fragment_main_settings
    const val primaryVariable = BindingVariables.viewModel
}
