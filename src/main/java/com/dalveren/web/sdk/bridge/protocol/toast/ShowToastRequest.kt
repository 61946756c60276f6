package com.dalveren.web.sdk.bridge.protocol.toast

/** Body of the showToast bridge call: {"toast": {"message": "..."}}. */
class ShowToastRequest(val toast: Toast?)
