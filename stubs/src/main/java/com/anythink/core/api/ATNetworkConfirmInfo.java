// Stand-in for the TopOn SDK's download confirm info (the stand-in downloads nothing).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
