/*
 * Provides install-referrer retrieval through the ISPInstallManager interface by forwarding every
 * call to one InstallReferrerChain held for the object's lifetime. getInstance hands back
 * Companion rather than creating an instance.
 */
package com.ixvonex.channel.v1_impl.logic;

import com.ixvonex.channel.v1_impl.publish.ISPInstallManager;
import com.ixvonex.channel.v1_interface.IFetcher;

import channel.install.InstallReferrerChain;

import fetcher.ReferrerFetcher;

import protocol.ReferrerCallback;

public class InstallManager implements ISPInstallManager {
  /**
   * Created together with the object and never replaced, so every forwarded call shares the same
   * chain.
   */
  private final ReferrerFetcher ispInstallInfoReader = new InstallReferrerChain();

  public static ISPInstallManager getInstance() {
    return Companion;
  }

  @Override
  public IFetcher getFetcher() {
    return this.ispInstallInfoReader.getFetcher();
  }

  @Override
  public void start(ReferrerCallback referrerCallback) {
    this.ispInstallInfoReader.start(referrerCallback);
  }

  @Override
  public void startKochavaIfNeed(ReferrerCallback referrerCallback) {
    this.ispInstallInfoReader.startKochavaIfNeed(referrerCallback);
  }
}
