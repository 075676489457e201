/*
 * Base for settings stored under the "content_settings" section, keyed per subclass.
 */
package app.settings.content

import app.function.SectionFunction

abstract class ContentSettingsBase(
    functionKey: String
) : SectionFunction("content_settings", functionKey) {

    companion object {

    }

}
