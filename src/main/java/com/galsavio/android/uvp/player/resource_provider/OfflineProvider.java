/*
 * Plays content that was downloaded earlier, resolving its local location from a persisted key
 * store keyed by content id. loadContent is the entry point: it settles the auto-play flag, loads
 * the player's offline index, swaps the video's content URI for the stored one, attaches saved
 * subtitle and DRM details, and hands off to loadPlayer, which starts the VideoPlayer. The
 * provider subscribes to event type 9 when constructed, and for error class 100 on a live stream
 * with network it reloads the player. pause, resume and stop change the paused flag and broadcast
 * type 27 events; stop also unsubscribes and removes the provider from the PlayListManager.
 */
package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.offline.Downloader;
import com.galsavio.android.uvp.player.offline.PersistedDrmKeyStore;
import com.galsavio.android.uvp.player.offline.PersistedOfflineKeyStore;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline resource provider. Resolves the content uri from the persisted
 * offline key store and plays the previously downloaded content.
 * 
 */
public class OfflineProvider implements EventHandlerInterface, ResourceProviderInterface
{
	private static final String logTag = OfflineProvider.class.getName();

	public static final int MIN_SDK = 16;

	/**
	 * Appended to the player's download index path to name the index that maps content ids to
	 * stored content locations and subtitle entries.
	 */
	public static final String OFFLINE_INDEX_FILENAME = "OfflineKeys.uvp";
	/**
	 * Appended to the same index path to name the file read through PersistedDrmKeyStore for saved
	 * DRM data.
	 */
	public static final String OFFLINE_DRM_KEY_FILENAME = "OfflineDrmKeys.uvp";

	/**
	 * Passed to both subscribe and unSubscribe so the two calls cover the same types; only type 9
	 * is added, in the constructor.
	 */
	private final List<Integer> eventTypes = new ArrayList<Integer>();
	private VideoData videoData = null;
	private boolean autoPlay = true;
	private String playerId;
	private boolean inAd = false;
	private boolean inAdPod = false;
	private boolean paused = false;

	/**
	 * Prepares resource provider object
	 */
	public OfflineProvider()
	{
		// Until loadContent sets playerId, onEvent drops every event, because equals against a
		// null playerId is false.
		eventTypes.add(9);
		EventDistributor.getInstance().subscribe(this, eventTypes);
	}

	@Override
	public boolean isInAd()
	{
		return inAd;
	}

	@Override
	public void setInAd(boolean inAd)
	{
		this.inAd = inAd;
	}

	@Override
	public boolean isInAdPod()
	{
		return inAdPod;
	}

	@Override
	public void disablePostroll()
	{

	}

	@Override
	public long getAdCountDownTimer()
	{
		return -1;
	}

	@Override
	public long getContentCountDownTimer()
	{
		return -1;
	}

	@Override
	public String getId()
	{
		return null;
	}

	@Override
	public void loadContent(String id, ResourceConfiguration configuration) throws Exception
	{
		// Stored first because pause, resume, stop and onEvent all address events by this id.
		playerId = id;

		// Metadata key 611 gives the initial auto-play choice; when it is false, a pending play
		// request stored under "UVP.pendingPlay_" plus the player id can switch it on.
		autoPlay = (Boolean) configuration.getMetadata(611);

		if (!autoPlay)
		{
			Object pending = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
			if (pending != null)
				autoPlay = (Boolean) pending;
		}
		// The pending entry is removed whether or not it was used, so it cannot affect a later
		// load of the same player id.
		ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));

		Util.setStartPlayer(playerId, true);

		videoData = configuration.getVideoData();
		// With no VideoData there is nothing to resolve, so the method returns without raising an
		// error or sending an event.
		if (videoData == null)
			return;

		videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
		// Registering the data under the player id is what lets onEvent fetch it later through
		// Util.getVideoData.
		Util.setVideoData(playerId, videoData);

		try
		{
			videoData.setContext(configuration.getContext());
			videoData.setSubtitleUri(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(105), null);

			String indexFilename = Util.concatenate(Downloader.getInstance().getIndexPath(playerId), OFFLINE_INDEX_FILENAME);
			PersistedOfflineKeyStore.getInstance().loadDataStore(playerId, indexFilename);

			if (videoData.getContentUri() != null && !videoData.getContentUri().equals("offline://"))
				PersistedOfflineKeyStore.getInstance().put(indexFilename, videoData.getContentId(), (String) configuration.getMetadata(103));

			// This lookup decides the outcome: a hit supplies the local URI, while a miss raises a
			// Content Unavailable exception and returns without loading.
			PersistedOfflineKeyStore.Value drmKeyObj = PersistedOfflineKeyStore.getInstance().get(videoData.getContentId());

			Util.sendEventNotification(new UVPEvent(playerId, 6, 2));

			if (drmKeyObj != null)
			{
				// The stored value replaces the content URI, and the content type is then derived
				// from that new URI.
				videoData.setContentUri(Util.getInternalMethodKeyTag(), drmKeyObj.getValue());
				videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));
				videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);

				if (videoData.getContentUri() != null)
				{
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 202, false);
					videoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), true);
					videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);

					// Saved subtitles use the keys contentId + ".UVP.offlineCCLang" and contentId
					// + ".UVP.offlineCCUrl"; both must be present to override the subtitle set
					// earlier from metadata key 105.
					PersistedOfflineKeyStore.Value offlineCCLanguage = PersistedOfflineKeyStore.getInstance().get(Util.concatenate(videoData.getContentId(), ".UVP.offlineCCLang"));
					if (offlineCCLanguage != null)
					{
						PersistedOfflineKeyStore.Value offlineCCUrl = PersistedOfflineKeyStore.getInstance().get(Util.concatenate(videoData.getContentId(), ".UVP.offlineCCUrl"));
						if (offlineCCUrl != null)
							videoData.setSubtitleUri(Util.getInternalMethodKeyTag(), offlineCCLanguage.getValue(), offlineCCUrl.getValue());
					}

					// indexFilename is reused here to point at the DRM key file under the same
					// index path.
					indexFilename = Util.concatenate(Downloader.getInstance().getIndexPath(playerId), OFFLINE_DRM_KEY_FILENAME);
					PersistedDrmKeyStore.getInstance().loadDataStore(playerId, indexFilename);

					byte[] offlineEncryptedData = PersistedDrmKeyStore.getInstance().get(videoData.getContentId());
					// Without stored DRM data, the DRM type and URI on the video are left as they
					// arrived in the configuration.
					if (offlineEncryptedData != null)
					{
						videoData.getDrm().setType(Util.getInternalMethodKeyTag(), PersistedDrmKeyStore.getInstance().getDrmType(offlineEncryptedData));
						videoData.getDrm().setUri(Util.getInternalMethodKeyTag(), PersistedDrmKeyStore.getInstance().getDrmUri(offlineEncryptedData));
					}

					loadPlayer(playerId, videoData);
				}
				else
				{
					PlayListManager.getInstance().setException(playerId, "Content Unavailable Error", "Content URL Empty", new PlaybackAssetAccessException("Content Unavailable Error", null));
					if (UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().debug(logTag, "Exception (141): Content Unavailable");
				}
			}
			else
			{
				PlayListManager.getInstance().setException(playerId, "Content Unavailable Error", "Offline Content NOT available", new PlaybackAssetAccessException("Content Unavailable Error", null));
				if (UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().debug(logTag, "Exception (142): Content Unavailable");

				return;
			}
		}
		catch (Exception e)
		{
			if (UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().error(logTag, Util.concatenate("Exception (93): ", e.getMessage()));
			// Rethrown after logging so the caller sees the failure; errors inside loadPlayer are
			// caught there and become warnings instead.
			throw e;
		}
	}

	@Override
	public void loadPlayer(String id, VideoData vData)
	{
		try
		{
			// "UVP.loadTime_" plus the id holds a start time in milliseconds; the elapsed time is
			// only logged in debug mode.
			Object startPlayerTime = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", id));
			if (startPlayerTime != null)
			{
				long startTime = (Long) startPlayerTime;
				if (UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().debug(logTag, Util.concatenate("Processing Time (Provider Load): ", (System.currentTimeMillis() - startTime), " mSecs"));
			}

			VideoPlayer.startPlayer(id, vData);

		}
		catch (Exception ex)
		{
			// A startup failure is reported as a warning rather than thrown, so the caller of
			// loadPlayer never sees it.
			PlayListManager.getInstance().setWarning(id, "Playback Error", ex.getMessage(), ex);
		}
	}

	@Override
	public void resume()
	{
		// Resuming turns autoPlay on as well as clearing paused, unlike start, which only clears
		// paused.
		autoPlay = true;
		paused = false;
		Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
	}

	@Override
	public boolean isPaused()
	{
		return paused;
	}

	@Override
	public void pause()
	{
		paused = true;
		Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
	}

	@Override
	public void start()
	{
		paused = false;
		EventDistributor.getInstance().subscribe(this, eventTypes); //resubscribe if previously stopped;
	}

	@Override
	public void stop()
	{
		paused = true;
		// After unsubscribing, error events no longer reach onEvent, so no live reload follows a
		// stop; start subscribes again.
		EventDistributor.getInstance().unSubscribe(this, eventTypes);
		Util.sendEventNotification(new UVPEvent(playerId, 27, 2));
		PlayListManager.getInstance().removeResourceProvider(playerId);
	}

	@Override
	public boolean isInAdSnap()
	{
		return false;
	}

	@Override
	public void adjustBitrate()
	{

	}

	@Override
	public boolean skip()
	{
		return false;
	}

	@Override
	public void onEvent(UVPEvent event)
	{
		if (!event.getPlayerId().equals(playerId))
			return;

		switch (event.getType())
		{
			case 9:
				// Type 9 carries a UVPError; only error class 100 is acted on and other classes
				// are ignored.
				UVPError error = (UVPError) event.getValue();
				switch (error.getErrorClass())
				{
					case 100:
						// The data registered by loadContent is used, so a null result means no
						// content was loaded for this player.
						VideoData vData = Util.getVideoData(playerId);
						if (vData != null)
						{
							// Reload live streams when the network is still available
							if (vData.getLiveFlag() && Util.hasNetworkConnection(vData))
							{
								try
								{
									loadPlayer(playerId, vData);
									// The auto-reload count goes up once per reload attempt made
									// here.
									Util.incrementAutoReloadCount(playerId);
								}
								catch (Exception e)
								{
									PlayListManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e));
									if (UVPAPI.getInstance().isDebugMode())
										LogManager.getInstance().error(logTag, Util.concatenate("Exception (143): Reloading Live Stream -> ", e.getMessage()));
								}
							}
						}
						break;
				}
				break;

		}
	}
}
