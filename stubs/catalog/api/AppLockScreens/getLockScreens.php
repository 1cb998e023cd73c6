{"AppLockScreens": [{"name": "Clock Lock", "image": "clock", "pkg": "com.example.clocklock"}, {"name": "Pattern Lock", "image": "pattern", "pkg": "com.example.patternlock"}]}
