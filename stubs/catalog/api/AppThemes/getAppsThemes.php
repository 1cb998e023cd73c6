{"AppThemes": [{"name": "Night", "image": "night", "pkg": "com.example.night"}, {"name": "Ocean", "image": "ocean", "pkg": "com.example.ocean"}]}
