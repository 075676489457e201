/*
 * Keeps one process-wide manager that owns a single system receiver for screen on, screen off,
 * user present and connectivity broadcasts, and fans each broadcast out to client receivers stored
 * with their own IntentFilter. Adding, removing, registering, unregistering and dispatching are
 * all deferred through MainThreadHelper.post, and the client map is only touched inside those
 * posted runnables. The system receiver is registered when the first client is added to an empty
 * map and unregistered when removal leaves the map empty. The static accessors let the anonymous
 * runnables reach the manager's fields.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.util3.MainThreadHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScreenEventManager {
   /**
    * Guards only the lazy creation of instance in getInstance.
    */
   public static final byte[] lock = new byte[0];
   /**
    * Created on first getInstance call; peekInstance returns it without creating it, so it may be
    * null there.
    */
   public static ScreenEventManager instance;
   /**
    * Holds the application context, so the singleton does not keep whatever component context was
    * passed in.
    */
   public Context context;
   /**
    * The one system receiver currently registered, or null when none is.
    */
   public BroadcastReceiver receiver;
   /**
    * Maps each client receiver to its filter; adding the same receiver again replaces its filter,
    * and the map's emptiness drives register and unregister.
    */
   public Map<BroadcastReceiver, IntentFilter> receiverFilters = new HashMap();

   /**
    * Returns the receiver it stores so callers can assign and use it in one expression.
    */
   public static BroadcastReceiver setReceiver(ScreenEventManager manager, BroadcastReceiver newReceiver) {
      manager.receiver = newReceiver;
      return newReceiver;
   }

   public ScreenEventManager(Context context) {
      this.context = context.getApplicationContext();
   }

   /**
    * Only the first caller's context is used; later calls ignore their argument and return the
    * existing manager.
    */
   public static ScreenEventManager getInstance(Context context) {
      synchronized(lock) {
         if (instance == null) {
            instance = new ScreenEventManager(context);
         }

         return instance;
      }
   }

   public static Context getContext(ScreenEventManager manager) {
      return manager.context;
   }

   public static Map getReceiverFilters(ScreenEventManager manager) {
      return manager.receiverFilters;
   }

   public static BroadcastReceiver getReceiver(ScreenEventManager manager) {
      return manager.receiver;
   }

   public static void runUnregister(ScreenEventManager manager) {
      manager.unregisterScreenReceiver();
   }

   public static ScreenEventManager peekInstance() {
      return instance;
   }

   public static void runRegister(ScreenEventManager manager) {
      manager.registerScreenReceiver();
   }

   /**
    * The emptiness check runs before the put so the shared receiver is registered exactly when the
    * first client arrives; a null receiver is ignored, while a null filter is stored but never
    * matches in dispatch.
    */
   public void addReceiver(final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter) {
      if (broadcastReceiver != null) {
         MainThreadHelper.post(new Runnable() {
            public void run() {
               if (ScreenEventManager.getReceiverFilters(ScreenEventManager.this).isEmpty()) {
                  ScreenEventManager.runRegister(ScreenEventManager.this);
               }

               ScreenEventManager.getReceiverFilters(ScreenEventManager.this).put(broadcastReceiver, intentFilter);
            }
         });
      }
   }

   public Context getContext() {
      return this.context;
   }

   /**
    * Unregisters once the map is empty after removal, including when the receiver was never added
    * and the map was already empty.
    */
   public void removeReceiver(final BroadcastReceiver broadcastReceiver) {
      if (broadcastReceiver != null) {
         MainThreadHelper.post(new Runnable() {
            public void run() {
               ScreenEventManager.getReceiverFilters(ScreenEventManager.this).remove(broadcastReceiver);
               if (ScreenEventManager.getReceiverFilters(ScreenEventManager.this).isEmpty()) {
                  ScreenEventManager.runUnregister(ScreenEventManager.this);
               }

            }
         });
      }
   }

   // Registers one shared receiver for screen and connectivity broadcasts.
   public final void registerScreenReceiver() {
      MainThreadHelper.post(new Runnable() {
         public void run() {
            // Drops any existing registration first so a repeated call does not leave two system
            // receivers attached.
            if (ScreenEventManager.getReceiver(ScreenEventManager.this) != null) {
               ScreenEventManager.runUnregister(ScreenEventManager.this);
            }

            ScreenEventManager.setReceiver(ScreenEventManager.this, ScreenEventManager.this.new ScreenEventReceiver());
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.USER_PRESENT");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Without a context the new receiver is stored but never registered with the system.
            if (ScreenEventManager.getContext(ScreenEventManager.this) != null) {
               ScreenEventManager.getContext(ScreenEventManager.this).registerReceiver(ScreenEventManager.getReceiver(ScreenEventManager.this), filter);
            }

         }
      });
   }

   public final void unregisterScreenReceiver() {
      MainThreadHelper.post(new Runnable() {
         public void run() {
            if (ScreenEventManager.getReceiver(ScreenEventManager.this) != null) {
               if (ScreenEventManager.getContext(ScreenEventManager.this) != null) {
                  ScreenEventManager.getContext(ScreenEventManager.this).unregisterReceiver(ScreenEventManager.getReceiver(ScreenEventManager.this));
               }

               // Clearing the field lets a later register call skip unregistering a receiver that
               // is already gone.
               ScreenEventManager.setReceiver(ScreenEventManager.this, (BroadcastReceiver)null);
            }
         }
      });
   }

   public class ScreenEventReceiver extends BroadcastReceiver {
      public ScreenEventReceiver() {
      }

      /**
       * The argument is discarded; this simply delegates to the no-argument constructor.
       */
      public ScreenEventReceiver(Object ignored) {
         this();
      }

      // Forwards the broadcast to every registered receiver whose filter matches the action.
      public void onReceive(final Context context, final Intent intent) {
         // Broadcasts with a null intent are dropped without reaching any client.
         if (intent != null) {
            MainThreadHelper.post(new Runnable() {
               public void run() {
                  String action = intent.getAction();
                  Iterator iterator = ScreenEventManager.getReceiverFilters(ScreenEventManager.this).entrySet().iterator();

                  while(iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)iterator.next();
                     BroadcastReceiver registeredReceiver = (BroadcastReceiver)entry.getKey();
                     IntentFilter intentFilter = (IntentFilter)entry.getValue();
                     // For example, a client registered with a filter holding only SCREEN_OFF is
                     // invoked for a SCREEN_OFF broadcast and skipped for USER_PRESENT or
                     // CONNECTIVITY_CHANGE.
                     if (intentFilter != null && intentFilter.matchAction(action)) {
                        registeredReceiver.onReceive(context, intent);
                     }
                  }

               }
            });
         }
      }
   }
}
