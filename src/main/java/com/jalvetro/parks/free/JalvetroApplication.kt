package com.jalvetro.parks.free

import android.app.Application

class JalvetroApplication : Application()
