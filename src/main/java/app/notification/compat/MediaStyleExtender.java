/*
 * Provides a media notification style that works on both sides of Lollipop. From API 21, apply
 * builds a platform Notification.MediaStyle through MediaStyleHelper, and both view factories
 * return null. Below API 21, apply only marks the notification ongoing when asked. In that case
 * makeContentView and makeBigContentView build RemoteViews from layout resources, with one button
 * per builder action and an optional cancel button that fires cancelIntent. The fluent setters
 * must run before the builder builds, because every path reads these fields at that point.
 */
package app.notification.compat;

import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RemoteViews;

import media.IntegerResources;
import media.LayoutResources;
import media.ViewIds;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class MediaStyleExtender
	extends NotificationCompat.Style
{
	/**
	 * Indexes into the builder's action list. Null means no compact actions: the expanded view
	 * shows none and the platform style is given none.
	 */
	public int[] actionsInCompact;
	public MediaSessionCompat.Token mediaSessionToken;
	/**
	 * Shows the cancel button in both custom views and, below API 21, sets the notification
	 * ongoing.
	 */
	public boolean ongoing;
	public PendingIntent cancelIntent;

	{
		actionsInCompact = null;
	}

	@Override
	public void apply(NotificationBuilderWithBuilderAccessor builder)
	{
		// On API 21 and newer the native style is attached to the wrapped Notification.Builder,
		// and ongoing is not applied here.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			MediaStyleHelper.setStyle(builder.getBuilder(), MediaStyleHelper.buildMediaStyle(MediaStyleHelper.createMediaStyle(), actionsInCompact, mediaSessionToken));
		else if(ongoing)
			builder.getBuilder().setOngoing(true);
	}

	@Override
	public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder)
	{
		// Null leaves the content view to the platform media style set in apply.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			return null;

		return createCollapsedViews();
	}

	@Override
	public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			return null;

		return createExpandedViews();
	}

    /*
    * Construct a remote views for displaying collapsed media layout when ongoing is true, it shows
    * a stop button which sets off the intent.
    */
    public RemoteViews createCollapsedViews()
    {
        // mBuilder is the NotificationCompat.Builder this style was set on. At most five actions
        // are shown: with 7 actions, 5 buttons are added and the many-actions layout is used.
        int numActions = Math.min(mBuilder.mActions.size(), 5);
        RemoteViews view = applyStandardTemplate(false, chooseLayoutForActions(numActions), false);
        // The container is emptied first, so it holds only the buttons added below.
        view.removeAllViews(ViewIds.mediaActions);
        if(numActions > 0)
	        for(int i = 0; i < numActions; i++)
	        	view.addView(ViewIds.mediaActions, createActionView(mBuilder.mActions.get(i)));

        if(ongoing)
        {
            view.setViewVisibility(ViewIds.cancelAction, View.VISIBLE);
            // The alpha comes from an integer resource and is applied by calling the view's
            // setAlpha method by name.
            view.setInt(ViewIds.cancelAction, "setAlpha", mBuilder.mContext.getResources().getInteger(IntegerResources.cancelButtonAlpha));
            view.setOnClickPendingIntent(ViewIds.cancelAction, cancelIntent);
        } else
        {
            view.setViewVisibility(ViewIds.cancelAction, View.GONE);
        }
        return view;
    }

    /*
    * Construct a remote views for displaying expanded media layout, it sets the actions in
    * addition to the notification views. It shows up to three actions defined via
    * {@link #setActionsInCompact(int...)} call. When ongoing is true, it shows a stop icon
    * and sets off the intent.
    */
    public RemoteViews createExpandedViews()
    {
        RemoteViews originalView = applyStandardTemplate(false, getExpandedLayoutId(), true);
        int numActionsAvailable = mBuilder.mActions.size();
        // At most three compact actions are shown, and a null array shows none.
        int numActionsToShow = actionsInCompact ==  null ? 0 : Math.min(actionsInCompact.length, 3);
        originalView.removeAllViews(ViewIds.mediaActions);
        // Throws when position i reaches the builder's action count; for example, three compact
        // entries with two actions throw at i = 2. Each button comes from the action whose index
        // is stored at that position.
        if(numActionsToShow > 0)
            for(int i = 0; i < numActionsToShow; i++)
                if(i >= numActionsAvailable)
                    throw new IllegalArgumentException(String.format("setShowActionsInCompactView: action %d out of bounds (max %d)", i, numActionsAvailable - 1));
                else
                    originalView.addView(ViewIds.mediaActions, createActionView(mBuilder.mActions.get(actionsInCompact[i])));

        if(ongoing)
        {
            // The end spacer and the cancel button swap: one is visible while the other is gone.
            originalView.setViewVisibility(ViewIds.endSpacer, View.GONE);
            originalView.setViewVisibility(ViewIds.cancelAction, View.VISIBLE);
            originalView.setOnClickPendingIntent(ViewIds.cancelAction, cancelIntent);
            originalView.setInt(ViewIds.cancelAction, "setAlpha", mBuilder.mContext.getResources().getInteger(IntegerResources.cancelButtonAlpha));
        } else
        {
            originalView.setViewVisibility(ViewIds.endSpacer, View.VISIBLE);
            originalView.setViewVisibility(ViewIds.cancelAction, View.GONE);
        }
        return originalView;
    }

    public final RemoteViews createActionView(NotificationCompat.Action action)
    {
        // An action with no PendingIntent still shows its icon but gets no click handler.
        boolean tombstone = action.getActionIntent() == null;
        RemoteViews button = new RemoteViews(mBuilder.mContext.getPackageName(), LayoutResources.actionButton);
        button.setImageViewResource(ViewIds.actionIcon, action.getIcon());
        if(!tombstone)
        	button.setOnClickPendingIntent(ViewIds.actionIcon, action.getActionIntent());
        ContentDescriptionHelper.setContentDescription(button, ViewIds.actionIcon, action.getTitle());

        return button;
    }

	public int chooseLayoutForActions(int actionCount)
	{
		// For example, 3 actions pick collapsedFewActions, while 4 or 5 pick collapsedManyActions.
		return actionCount <= 3 ? LayoutResources.collapsedFewActions : LayoutResources.collapsedManyActions;
	}

    public int getExpandedLayoutId()
    {
        return LayoutResources.expanded;
    }

    /*
    * Sets the intent fired by the cancel button, which is shown while ongoing is true.
    */
    public MediaStyleExtender setCancelIntent(PendingIntent intent)
    {
        cancelIntent = intent;
        return this;
    }

	public MediaStyleExtender setMediaSessionToken(MediaSessionCompat.Token token)
	{
		mediaSessionToken = token;
		return this;
	}

    public MediaStyleExtender setActionsInCompact(int... actionIndex)
    {
        actionsInCompact = actionIndex;
        return this;
    }
}
