/*
 * Coordinates ad loads per AdConfig and fans the results out to registered listeners. requestAd
 * either replays a still-fresh earlier result or marks the config pending and starts a load with
 * the shared listener field. Each callback of that listener notifies AdManager where an ad item is
 * involved, then calls every listener registered for the config and drops the whole set. Because
 * SparseArray iterates in ascending key order, listeners run from lowest to highest priority. Each
 * registration fires at most once. State is shared across three maps keyed by AdConfig, so
 * AdConfig equality decides which requests share pending status, expiry and listeners.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback;

import android.util.SparseArray;

import com.StringDecoder;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.Logger;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdLoadListener;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdProvider;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;

import java.util.HashMap;

public class AdLoadManager
{
	/**
	 * Configs whose load has started but has not reported back yet; every callback path removes
	 * the entry, including the replay-only onAdLoaded(adProvider).
	 */
	private HashMap<AdConfig, AdProvider> pendingAds = new HashMap<AdConfig, AdProvider>();
	/**
	 * Absolute wall-clock deadline in milliseconds until which a config's last result counts as
	 * fresh, e.g. delay 15000 recorded at now = 1,000,000 stores 1,015,000.
	 */
	private HashMap<AdConfig, Long> expiryTimes = new HashMap<AdConfig, Long>();

	/**
	 * Listeners per config keyed by priority; a second put with the same priority replaces the
	 * first.
	 */
	private HashMap<AdConfig, SparseArray<AdLoadListener>> listenerMap = new HashMap<AdConfig, SparseArray<AdLoadListener>>();

	/**
	 * The single listener handed to every provider load, so all results pass through the
	 * bookkeeping below before reaching registered listeners.
	 */
	AdLoadListener listener = new AdLoadListener()
	{
		@Override
		public void onAdLoaded(AdProvider adProvider)
		{
			// This overload carries no ad item; it is the replay signal for a result that is still
			// fresh, so it neither touches the expiry time nor informs AdManager.
			pendingAds.remove(adProvider.getConfig());

			SparseArray<AdLoadListener> listeners = getListeners(adProvider);

			//call the listener at once and remove it
			listenerMap.remove(adProvider.getConfig());

			for (int i = 0; i < listeners.size(); i++)
			{
				listeners.valueAt(i).onAdLoaded(adProvider);

			}
		}

		@Override
		public void onAdError(AdProvider adProvider, AdItem adItem, String errorCode)
		{
			// Errors record an expiry just like successes, so with a non-zero delay a failed
			// config is also answered by the replay path until the deadline passes.
			recordExpiry(adProvider);

			// The item is stamped with the provider's position before AdManager or any listener
			// sees it.
			adItem.setPosition(adProvider.getPosition());

			AdManager.onAdError(adProvider.getPosition(), adItem, errorCode);

			SparseArray<AdLoadListener> listeners = getListeners(adProvider);
			//call the listener at once and remove it
			listenerMap.remove(adProvider.getConfig());

			for (int i = 0; i < listeners.size(); i++)
			{
				listeners.valueAt(i).onAdError(adProvider, adItem, errorCode);
			}
		}

		@Override
		public void onAdLoaded(AdProvider adProvider, AdItem adItem)
		{
			recordExpiry(adProvider);

			adItem.setPosition(adProvider.getPosition());

			AdManager.onAdLoaded(adProvider.getPosition(), adItem);

			SparseArray<AdLoadListener> listeners = getListeners(adProvider);
			//call the listener at once and remove it
			listenerMap.remove(adProvider.getConfig());

			for (int i = 0; i < listeners.size(); i++)
			{
				listeners.valueAt(i).onAdLoaded(adProvider, adItem);
			}
		}

		// A delay of 0 records no deadline, so the next requestAd for that config always starts a
		// fresh load.
		private void recordExpiry(AdProvider adProvider)
		{
			pendingAds.remove(adProvider.getConfig());

			long delay = adProvider.getDelay();
			if (delay != 0)
			{
				expiryTimes.put(adProvider.getConfig(), delay + System.currentTimeMillis());
			}
		}

		// Never returns null: when no set exists an empty one is stored, and callers remove it
		// right after, so an unregistered config just dispatches to nobody.
		SparseArray<AdLoadListener> getListeners(AdProvider adProvider)
		{
			SparseArray<AdLoadListener> listeners = listenerMap.get(adProvider.getConfig());
			if (listeners == null)
			{
				listeners = new SparseArray<AdLoadListener>();
				listenerMap.put(adProvider.getConfig(), listeners);
			}
			return listeners;
		}
	};

	/**
	 * Listeners must be registered through addListener before this call, because the replay path
	 * below delivers synchronously before returning.
	 */
	void requestAd(AdProvider adProvider)
	{
		if (expiryTimes.containsKey(adProvider.getConfig()))
		{
			//only return if it's not expired
			if (System.currentTimeMillis() < expiryTimes.get(adProvider.getConfig()))
			{
				Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + EventReporter.getPositionName(adProvider.getPosition()) + StringDecoder.decode(""));
				// Replaying through the shared listener clears pending status and fires and
				// removes the registered listeners, just as a real result would.
				listener.onAdLoaded(adProvider);
				return;

			}
			else
			{
				// The stale deadline is dropped so a later request does not test it again.
				expiryTimes.remove(adProvider.getConfig());
			}
		}
		// The config is marked pending before tryLoad, so a result delivered synchronously inside
		// tryLoad removes it again. The debug line after the call logs whether it is still
		// pending.
		pendingAds.put(adProvider.getConfig(), adProvider);
		adProvider.tryLoad(AppContext.getInstance().getContext(), listener);
		Logger.debug(StringDecoder.decode(""), adProvider.getClass().getSimpleName() + StringDecoder.decode("") + adProvider.getConfig().toString() + StringDecoder.decode("") + pendingAds.containsKey(adProvider.getConfig()));
	}

	/**
	 * Priority sets the delivery order among listeners for the same config, lowest first.
	 * Registrations last only until the next result for that config.
	 */
	void addListener(AdConfig adConfig, int priority, AdLoadListener adListener)
	{

		SparseArray<AdLoadListener> listeners = listenerMap.get(adConfig);
		if (listeners == null)
		{
			listeners = new SparseArray<AdLoadListener>();
			listenerMap.put(adConfig, listeners);
		}
		listeners.put(priority, adListener);
	}

	/**
	 * True from the start of a load in requestAd until its first callback arrives.
	 */
	public boolean isPending(AdConfig adConfig)
	{
		return (pendingAds.containsKey(adConfig));
	}
}
