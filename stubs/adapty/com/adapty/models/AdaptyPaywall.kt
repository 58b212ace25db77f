// Stand-in for Adapty's paywall of a placement (see Adapty).
package com.adapty.models

class AdaptyPaywall(val placementId: String, val name: String)
