/*
 * Static wrappers around the platform Notification.MediaStyle, which exists only from API 21.
 * MediaStyleExtender.apply calls them only on Lollipop and newer. buildMediaStyle fills a style
 * from createMediaStyle with compact indexes and the session token, and setStyle attaches it to
 * the native builder.
 */
package app.notification.compat;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaStyleHelper
{
	public static Notification.MediaStyle createMediaStyle()
	{
		return new Notification.MediaStyle();
	}

	public static Notification.MediaStyle buildMediaStyle(Notification.MediaStyle style, int[] mActionsToShowInCompact, MediaSessionCompat.Token mToken)
	{
		// A null array or a null token leaves that part of the style unset, and the same style
		// object is returned.
		if(mActionsToShowInCompact != null)
			setShowActionsInCompactView(style, mActionsToShowInCompact);
		// The value from getToken() must be a MediaSession.Token, or the cast throws ClassCastException.
		if(mToken != null)
			setMediaSession(style, (MediaSession.Token) mToken.getToken());
		return style;
	}

	public static void setMediaSession(Notification.MediaStyle style, MediaSession.Token token)
	{
		style.setMediaSession(token);
	}

	public static void setStyle(Notification.Builder builder, Notification.MediaStyle style)
	{
		builder.setStyle(style);
	}

	public static void setShowActionsInCompactView(Notification.MediaStyle style, int... actionsInCompact)
	{
		style.setShowActionsInCompactView(actionsInCompact);
	}
}
