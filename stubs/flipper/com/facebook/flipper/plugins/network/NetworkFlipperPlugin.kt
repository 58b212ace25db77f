// Stand-in for Flipper's network plugin (a desktop debugging tool that needs native code): it
// keeps nothing and shows nothing; the app's inspector stays disabled.
package com.facebook.flipper.plugins.network

class NetworkFlipperPlugin
