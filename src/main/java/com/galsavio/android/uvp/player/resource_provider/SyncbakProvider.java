/*
 * Plays a stream from a URL given in the configuration, following redirects first, and can route
 * non-live content to a download path when the configuration marks it offline. loadContent settles
 * auto-play, broadcasts the configuration as a type 7 event, fills in subtitles, content URI and
 * live flag on the VideoData, then calls prepareContent. prepareContent resolves redirects again,
 * sets the content type and metadata, and calls loadPlayer. loadPlayer then reports a missing URI
 * with a type 1 or 2 event, passes the data to an external downloader or the Downloader, or starts
 * the VideoPlayer. Error events of class 100 reload live streams while the network is up.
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
import com.galsavio.android.uvp.player.offline.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.List;

public final class SyncbakProvider implements EventHandlerInterface, ResourceProviderInterface
{
	private final String logTag = SyncbakProvider.class.getName();

	public static final int MIN_SDK = 16;

	private String playerId;
	private final List<Integer> eventTypes = new ArrayList<Integer>();
	private VideoData videoData = null;
	private boolean autoPlay = true;
	private final String providerId = null;
	/**
	 * Set in loadContent from Util.isOffline; when true, loadPlayer sends non-live content to
	 * download instead of playback.
	 */
	private boolean offline = false;
	private boolean inAd = false;
	private boolean inAdPod = false;
	private boolean paused = false;

	public SyncbakProvider()
	{
		eventTypes.add(9);
		EventDistributor.getInstance().subscribe(this, eventTypes);
	}

	@Override
	public String getId()
	{
		return providerId;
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

	/**
	 * Remaining time is duration minus position as reported by UVPAPI, for example 60000 and 15000
	 * give 45000; any UVPAPIException yields -1.
	 */
	@Override
	public long getContentCountDownTimer()
	{
		try
		{
			long duration = UVPAPI.getInstance().getContentDuration(playerId);
			long currentPosition = UVPAPI.getInstance().getContentPosition(playerId);

			return duration - currentPosition;
		}
		catch (UVPAPIException e)
		{
			return -1;
		}
	}

	@Override
	public void loadContent(String id, ResourceConfiguration configuration) throws Exception
	{
		playerId = id;

		// Key 611 gives the initial choice; a pending play entry for this player can switch it on
		// when it is false, and that entry is always removed afterwards.
		autoPlay = (Boolean) configuration.getMetadata(611);

		if (!autoPlay)
		{
			Object pending = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
			if (pending != null)
				autoPlay = (Boolean) pending;
		}
		ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));

		offline = Util.isOffline(configuration);
		Util.setStartPlayer(playerId, true);

		videoData = configuration.getVideoData();
		if (videoData == null)
			return;

		videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
		Util.setVideoData(playerId, videoData);

		// The type 7 event carries the whole configuration to listeners before the VideoData is
		// filled in.
		UVPEvent event = new UVPEvent(playerId, 7);
		event.setValue(Util.getInternalMethodKeyTag(), configuration);
		Util.sendEventNotification(event);

		videoData.setContext(configuration.getContext());
		// Subtitles come from metadata keys 105 and 104, and the content URI from key 103 after
		// its redirects are followed.
		videoData.setSubtitleUri(Util.getInternalMethodKeyTag(), (String) configuration.getMetadata(105), (String) configuration.getMetadata(104));
		videoData.setContentUri(Util.getInternalMethodKeyTag(), Util.followRedirects(playerId, videoData.getContext(), (String) configuration.getMetadata(103)));
		// The live flag set here decides later whether an offline load downloads or plays, and
		// whether a class 100 error triggers a reload.
		videoData.setLive((Boolean) configuration.getMetadata(400));

		prepareContent(playerId, videoData);
	}

	private void prepareContent(String id, VideoData vData) throws Exception
	{
		if (vData != null)
		{
			try
			{
				// Redirects are followed a second time, on the URI already resolved in
				// loadContent, and the content type is derived from the final URI.
				vData.setContentUri(Util.getInternalMethodKeyTag(), Util.followRedirects(id, vData.getContext(), vData.getContentUri()));
				vData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(vData.getContentUri()));

				vData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
				vData.setMetadata(Util.getInternalMethodKeyTag(), 903, 3);
				// This event is sent before the URI is checked, so it goes out even when loading
				// then fails with Content URL Empty.
				Util.sendEventNotification(new UVPEvent(id, 6, 2));

				if (vData.getContentUri() != null)
				{
					vData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
					vData.setMetadata(Util.getInternalMethodKeyTag(), 202, false);

					loadPlayer(id, vData);
				}
				else
				{
					PlayListManager.getInstance().setException(id, "Content Unavailable Error", "Content URL Empty", new PlaybackAssetAccessException("Content Unavailable Error", null));
					if (UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().debug(logTag, "Exception (146): Content Unavailable");
				}
			}
			catch (Exception e)
			{
				if (UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().error(logTag, Util.concatenate("Exception (96): ", e.getMessage()));
				// Rethrown after logging so loadContent's caller sees the failure.
				throw e;
			}
		}
	}

	@Override
	public void loadPlayer(String id, VideoData vData)
	{
		if (vData != null)
		{
			try
			{
				// autoPlay is reapplied on every call, so a live reload from onEvent picks up a
				// change made by resume.
				vData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);

				// A null URI is not raised as an error here: a type 1 event is sent when the ad
				// flag is set, type 2 otherwise, and nothing starts.
				if (vData.getContentUri() == null)
				{
					if (vData.getAdFlag())
					{
						Util.sendEventNotification(new UVPEvent(id, 1, 2));
					}
					else
					{
						Util.sendEventNotification(new UVPEvent(id, 2, 2));
					}
					return;
				}
				else
				{
					Object startPlayerTime = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", id));
					if (startPlayerTime != null)
					{
						long startTime = (Long) startPlayerTime;
						if (UVPAPI.getInstance().isDebugMode())
							LogManager.getInstance().debug(logTag, Util.concatenate("Processing Time (Provider Load): ", (System.currentTimeMillis() - startTime), " mSecs"));
					}

					// Only non-live content of an offline configuration is downloaded; live
					// content always plays, even when offline is set.
					if (offline && !vData.getLiveFlag())
					{
						if (Util.isExternalDownloader(id))
						{
							// The external downloader receives, in one type 34 event, the DRM type
							// and URI, the content URI and type, and the subtitle map.
							UVPEvent event = new UVPEvent(id, 34, 8);
							event.setValue(Util.getInternalMethodKeyTag(), new ExternalDownloaderVideoData(vData.getDrm().getType(), vData.getDrm().getUri(), vData.getContentUri(), vData.getContentType(), vData.getSubtitleUriMap()));
							Util.sendEventNotification(event);
						}
						else
						{
							Downloader.getInstance().download(id, vData);
						}
					}
					else
					{
						VideoPlayer.startPlayer(id, vData);
					}
				}
			}
			catch (Exception ex)
			{
				// Any failure to start or download becomes a warning and is not thrown.
				PlayListManager.getInstance().setWarning(id, "Playback Error", ex.getMessage(), ex);
			}
		}
	}

	@Override
	public void resume()
	{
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
		// Unsubscribing stops error events from reaching onEvent, so no live reload follows a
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
				// Type 9 carries a UVPError; only class 100 is handled, and only for live data
				// registered by loadContent with a network connection.
				UVPError error = (UVPError) event.getValue();
				switch (error.getErrorClass())
				{
					case 100:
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
										LogManager.getInstance().error(logTag, Util.concatenate("Exception (147): Reloading Live Stream -> ", e.getMessage()));
								}
							}
						}
						break;
				}
				break;
		}
	}
}
