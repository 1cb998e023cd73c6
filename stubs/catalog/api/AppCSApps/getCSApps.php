{"AppsCSApps": [{"name": "File Manager", "image": "files", "pkg": "com.example.files"}, {"name": "Notes", "image": "notes", "pkg": "com.example.notes"}]}
