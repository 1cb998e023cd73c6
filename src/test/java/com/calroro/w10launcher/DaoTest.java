/*
 * Exercises each DAO's save, bulk insert, read and delete directly on the ActiveAndroid database,
 * then checks which rows and fields come back. The order that getAll returns is checked too:
 * insertion order for app packages, and highest position first for recent apps.
 */
package com.calroro.w10launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calroro.w10launcher.DB.AppPackageDAO;
import com.calroro.w10launcher.DB.AppPackageTable;
import com.calroro.w10launcher.DB.RecentAppPackageDAO;
import com.calroro.w10launcher.DB.RecentAppPackageTable;
import com.calroro.w10launcher.DB.ThemeInfoDAO;
import com.calroro.w10launcher.DB.ThemeInfoTable;
import com.calroro.w10launcher.DB.WidgetIdsDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The DAOs against the database that the app opens at its start.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void appPackagesKeepTheirFieldsAndDeleteByPackage() {
        AppPackageDAO dao = new AppPackageDAO();
        dao.save("Mail", true, "com.example.mail", "com.example.mail.Main", true);
        dao.save("Mail", true, "com.example.mail", "com.example.mail.Compose", false);
        dao.save("Maps", false, "com.example.maps", null, false);
        // Both Mail rows share the package, so one delete removes both and leaves only Maps.
        dao.deleteItem("com.example.mail");
        List<AppPackageTable> rows = dao.getAll();
        assertEquals(1, rows.size());
        assertEquals("Maps", rows.get(0).name);
        assertEquals(false, rows.get(0).isApp);
        dao.save("Mail", true, "com.example.mail", "com.example.mail.Main", true);
        // The Mail row saved again comes after Maps, at index 1.
        AppPackageTable mail = dao.getAll().get(1);
        assertTrue(mail.isApp && mail.isHidden);
        assertEquals("com.example.mail.Main", mail.infoName);
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void recentAppsComeHighestPositionFirstAndDeleteByPosition() {
        RecentAppPackageDAO dao = new RecentAppPackageDAO();
        RecentAppPackageTable first = new RecentAppPackageTable();
        first.setRecentAppPackageTable("Mail", "com.example.mail", "Main", true, 0);
        RecentAppPackageTable second = new RecentAppPackageTable();
        second.setRecentAppPackageTable("Maps", "com.example.maps", "Main", true, 2);
        dao.bulkInsert(Arrays.asList(first, second));
        // Positions 0, 2 and 1 read back as Maps (2), Camera (1), Mail (0). Deleting position 2
        // removes Maps, so Camera moves to the top.
        dao.save("Camera", "com.example.camera", "Main", true, 1);
        assertEquals("Maps", dao.getAll().get(0).name);
        assertEquals(0, dao.getAll().get(2).position);
        dao.deleteItem(2);
        assertEquals("Camera", dao.getAll().get(0).name);
    }

    @Test
    public void themeInfoBulkInsertKeepsEveryField() {
        ThemeInfoDAO dao = new ThemeInfoDAO();
        ThemeInfoTable theme = new ThemeInfoTable();
        theme.setThemeInfo(7, "com.example.theme", 9, "dark_icons");
        dao.bulkInsert(Arrays.asList(theme));
        ThemeInfoTable saved = dao.getAll().get(0);
        assertEquals(7, saved.drawableID);
        assertEquals(9, saved.bg_id);
        assertEquals("dark_icons", saved.iconName);
        // Theme rows are deleted by package name.
        dao.deleteItem("com.example.theme");
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void widgetIdsDeleteByIdAndAFailingBulkInsertKeepsNothing() {
        WidgetIdsDAO dao = new WidgetIdsDAO();
        dao.save(3);
        dao.save(4);
        // Deletes by widget id, not by row order, which leaves only 4.
        dao.deleteItem(3);
        assertEquals(4, dao.getAll().get(0).id);

        AppPackageTable row = new AppPackageTable();
        row.setAppPackageTable("Mail", true, "com.example.mail", "Main", false);
        try {
            // The null second element throws partway through. The empty table afterwards shows
            // that the first row was not kept either, so the batch is written as one unit.
            new AppPackageDAO().bulkInsert(Arrays.asList(row, null));
        } catch (NullPointerException expected) {
        }
        assertTrue(new AppPackageDAO().getAll().isEmpty());
    }
}
