/*
 * Fills a QuizDatabase with a fixed list of Ruler records, all created inside the one call to
 * super, so the data exists as soon as a RulerCatalog is constructed. Each row ties one record to
 * string and drawable resources from the app's generated R class, so a row compiles only when
 * every resource it names exists. The class keeps no state of its own and adds nothing beyond its
 * constructor.
 */
package app.data.leaders;

import app.quiz.QuizDatabase;

import com.dralerex.russianleaders.R;

/**
 * Declared final, so it cannot be subclassed, and changing the set of records means editing the
 * argument list in the constructor below. The rows compute nothing: the only parts that vary
 * between them are the id, the resource names and the category number.
 */
public final class RulerCatalog extends QuizDatabase {

    /**
     * Each construction creates a fresh set of 54 Ruler objects instead of sharing them between
     * instances. Their ids run from 1 to 50 and then jump to 87, 92, 93 and 94, so the ids are
     * distinct but leave gaps. Nothing here checks for duplicate ids or missing resources at
     * runtime, so whoever adds a row must give it an id that no other row uses.
     */
    public RulerCatalog() {
        // Each row follows the Ruler parameter order: the id, then the _f string, which also
        // becomes the wiki value, then the short name. Next come the _1 and _2 strings as info1
        // and info2, the _1_d string as the date, the drawable as the picture, and a bare category
        // number. That category is a literal 1, 2 or 3 and not a resource id, so
        // lookupValue("category") returns the number itself. Here 23 rows use 1, 24 use 2 and 7
        // use 3; for example, id 6 has category 3 and id 8 has category 2.
        super(
                new Ruler(1, R.string.Putin_f, R.string.Putin, R.string.Putin_1, R.string.Putin_2, R.string.Putin_1_d,
                        R.drawable.data_putin, 1),
                new Ruler(2, R.string.Stalin_f, R.string.Stalin, R.string.Stalin_1, R.string.Stalin_2, R.string.Stalin_1_d,
                        R.drawable.data_stalin, 1),
                new Ruler(3, R.string.PeterI_f, R.string.PeterI, R.string.PeterI_1, R.string.PeterI_2, R.string.PeterI_1_d,
                        R.drawable.data_peteri, 1),
                new Ruler(4, R.string.Gorbachev_f, R.string.Gorbachev, R.string.Gorbachev_1, R.string.Gorbachev_2, R.string.Gorbachev_1_d,
                        R.drawable.data_gorbachev, 1),
                new Ruler(5, R.string.Lenin_f, R.string.Lenin, R.string.Lenin_1, R.string.Lenin_2, R.string.Lenin_1_d,
                        R.drawable.data_lenin, 1),
                new Ruler(6, R.string.CatherineII_f, R.string.CatherineII, R.string.CatherineII_1, R.string.CatherineII_2, R.string.CatherineII_1_d,
                        R.drawable.data_catherineii, 3),
                new Ruler(7, R.string.Brezhnev_f, R.string.Brezhnev, R.string.Brezhnev_1, R.string.Brezhnev_2, R.string.Brezhnev_1_d,
                        R.drawable.data_brezhnev, 1),
                new Ruler(8, R.string.IvanIV_f, R.string.IvanIV, R.string.IvanIV_1, R.string.IvanIV_2, R.string.IvanIV_1_d,
                        R.drawable.data_ivaniv, 2),
                new Ruler(9, R.string.NicholasII_f, R.string.NicholasII, R.string.NicholasII_1, R.string.NicholasII_2, R.string.NicholasII_1_d,
                        R.drawable.data_nicholasii, 1),
                new Ruler(10, R.string.Medvedev_f, R.string.Medvedev, R.string.Medvedev_1, R.string.Medvedev_2, R.string.Medvedev_1_d,
                        R.drawable.data_medvedev, 1),
                new Ruler(11, R.string.AlexanderI_f, R.string.AlexanderI, R.string.AlexanderI_1, R.string.AlexanderI_2, R.string.AlexanderI_1_d,
                        R.drawable.data_alexanderi, 1),
                new Ruler(12, R.string.Khrushchev_f, R.string.Khrushchev, R.string.Khrushchev_1, R.string.Khrushchev_2, R.string.Khrushchev_1_d,
                        R.drawable.data_khrushchev, 1),
                new Ruler(13, R.string.Elizabeth_f, R.string.Elizabeth, R.string.Elizabeth_1, R.string.Elizabeth_2, R.string.Elizabeth_1_d,
                        R.drawable.data_elizabeth, 3),
                new Ruler(14, R.string.Nevsky_f, R.string.Nevsky, R.string.Nevsky_1, R.string.Nevsky_2, R.string.Nevsky_1_d,
                        R.drawable.data_nevsky, 2),
                new Ruler(15, R.string.Yeltsin_f, R.string.Yeltsin, R.string.Yeltsin_1, R.string.Yeltsin_2, R.string.Yeltsin_1_d,
                        R.drawable.data_yeltsin, 1),
                new Ruler(16, R.string.AlexanderII_f, R.string.AlexanderII, R.string.AlexanderII_1, R.string.AlexanderII_2, R.string.AlexanderII_1_d,
                        R.drawable.data_alexanderii, 1),
                new Ruler(17, R.string.Vladimir_f, R.string.Vladimir, R.string.Vladimir_1, R.string.Vladimir_2, R.string.Vladimir_1_d,
                        R.drawable.data_vladimir, 2),
                new Ruler(18, R.string.Paul_f, R.string.Paul, R.string.Paul_1, R.string.Paul_2, R.string.Paul_1_d,
                        R.drawable.data_paul, 1),
                new Ruler(19, R.string.Andropov_f, R.string.Andropov, R.string.Andropov_1, R.string.Andropov_2, R.string.Andropov_1_d,
                        R.drawable.data_andropov, 1),
                new Ruler(20, R.string.NicholasI_f, R.string.NicholasI, R.string.NicholasI_1, R.string.NicholasI_2, R.string.NicholasI_1_d,
                        R.drawable.data_nicholasi, 1),
                new Ruler(21, R.string.Godunov_f, R.string.Godunov, R.string.Godunov_1, R.string.Godunov_2, R.string.Godunov_1_d,
                        R.drawable.data_godunov, 2),
                new Ruler(22, R.string.AlexanderIII_f, R.string.AlexanderIII, R.string.AlexanderIII_1, R.string.AlexanderIII_2, R.string.AlexanderIII_1_d,
                        R.drawable.data_alexanderiii, 1),
                new Ruler(23, R.string.Mikhail_f, R.string.Mikhail, R.string.Mikhail_1, R.string.Mikhail_2, R.string.Mikhail_1_d,
                        R.drawable.data_mikhail, 2),
                new Ruler(24, R.string.Donskoy_f, R.string.Donskoy, R.string.Donskoy_1, R.string.Donskoy_2, R.string.Donskoy_1_d,
                        R.drawable.data_donskoy, 2),
                new Ruler(25, R.string.Anna_f, R.string.Anna, R.string.Anna_1, R.string.Anna_2, R.string.Anna_1_d,
                        R.drawable.data_anna, 3),
                new Ruler(26, R.string.IvanIII_f, R.string.IvanIII, R.string.IvanIII_1, R.string.IvanIII_2, R.string.IvanIII_1_d,
                        R.drawable.data_ivaniii, 2),
                new Ruler(27, R.string.Alexis_f, R.string.Alexis, R.string.Alexis_1, R.string.Alexis_2, R.string.Alexis_1_d,
                        R.drawable.data_alexis, 2),
                new Ruler(28, R.string.Chernenko_f, R.string.Chernenko, R.string.Chernenko_1, R.string.Chernenko_2, R.string.Chernenko_1_d,
                        R.drawable.data_chernenko, 1),
                new Ruler(29, R.string.YuriDolgorukiy_f, R.string.YuriDolgorukiy, R.string.YuriDolgorukiy_1, R.string.YuriDolgorukiy_2, R.string.YuriDolgorukiy_1_d,
                        R.drawable.data_yuridolgorukiy, 2),
                new Ruler(30, R.string.CatherineI_f, R.string.CatherineI, R.string.CatherineI_1, R.string.CatherineI_2, R.string.CatherineI_1_d,
                        R.drawable.data_catherinei, 3),
                new Ruler(31, R.string.Oleg_f, R.string.Oleg, R.string.Oleg_1, R.string.Oleg_2, R.string.Oleg_1_d,
                        R.drawable.data_oleg, 2),
                new Ruler(32, R.string.Kerensky_f, R.string.Kerensky, R.string.Kerensky_1, R.string.Kerensky_2, R.string.Kerensky_1_d,
                        R.drawable.data_kerensky, 1),
                new Ruler(33, R.string.PeterIII_f, R.string.PeterIII, R.string.PeterIII_1, R.string.PeterIII_2, R.string.PeterIII_1_d,
                        R.drawable.data_peteriii, 1),
                new Ruler(34, R.string.Olga_f, R.string.Olga, R.string.Olga_1, R.string.Olga_2, R.string.Olga_1_d,
                        R.drawable.data_olga, 3),
                new Ruler(35, R.string.Yaroslav_f, R.string.Yaroslav, R.string.Yaroslav_1, R.string.Yaroslav_2, R.string.Yaroslav_1_d,
                        R.drawable.data_yaroslav, 2),
                new Ruler(36, R.string.FeodorIoannovich_f, R.string.FeodorIoannovich, R.string.FeodorIoannovich_1, R.string.FeodorIoannovich_2, R.string.FeodorIoannovich_1_d,
                        R.drawable.data_feodorioannovich, 2),
                new Ruler(37, R.string.Rurik_f, R.string.Rurik, R.string.Rurik_1, R.string.Rurik_2, R.string.Rurik_1_d,
                        R.drawable.data_rurik, 2),
                new Ruler(38, R.string.Sophia_f, R.string.Sophia, R.string.Sophia_1, R.string.Sophia_2, R.string.Sophia_1_d,
                        R.drawable.data_sophia, 3),
                new Ruler(39, R.string.AndreyBogolyubsky_f, R.string.AndreyBogolyubsky, R.string.AndreyBogolyubsky_1, R.string.AndreyBogolyubsky_2, R.string.AndreyBogolyubsky_1_d,
                        R.drawable.data_andreybogolyubsky, 2),
                new Ruler(40, R.string.FalseDmitryI_f, R.string.FalseDmitryI, R.string.FalseDmitryI_1, R.string.FalseDmitryI_2, R.string.FalseDmitryI_1_d,
                        R.drawable.data_falsedmitryi, 2),
                new Ruler(41, R.string.PeterII_f, R.string.PeterII, R.string.PeterII_1, R.string.PeterII_2, R.string.PeterII_1_d,
                        R.drawable.data_peterii, 1),
                new Ruler(42, R.string.VladimirMonomakh_f, R.string.VladimirMonomakh, R.string.VladimirMonomakh_1, R.string.VladimirMonomakh_2, R.string.VladimirMonomakh_1_d,
                        R.drawable.data_vladimirmonomakh, 2),
                new Ruler(43, R.string.VasiliIV_f, R.string.VasiliIV, R.string.VasiliIV_1, R.string.VasiliIV_2, R.string.VasiliIV_1_d,
                        R.drawable.data_vasiliiv, 2),
                new Ruler(44, R.string.IvanKalita_f, R.string.IvanKalita, R.string.IvanKalita_1, R.string.IvanKalita_2, R.string.IvanKalita_1_d,
                        R.drawable.data_ivankalita, 2),
                new Ruler(45, R.string.FeodorIII_f, R.string.FeodorIII, R.string.FeodorIII_1, R.string.FeodorIII_2, R.string.FeodorIII_1_d,
                        R.drawable.data_feodoriii, 2),
                new Ruler(46, R.string.Sviatoslav_f, R.string.Sviatoslav, R.string.Sviatoslav_1, R.string.Sviatoslav_2, R.string.Sviatoslav_1_d,
                        R.drawable.data_sviatoslav, 2),
                new Ruler(47, R.string.IvanV_f, R.string.IvanV, R.string.IvanV_1, R.string.IvanV_2, R.string.IvanV_1_d,
                        R.drawable.data_ivanv, 2),
                new Ruler(48, R.string.VasiliIII_f, R.string.VasiliIII, R.string.VasiliIII_1, R.string.VasiliIII_2, R.string.VasiliIII_1_d,
                        R.drawable.data_vasiliiii, 2),
                new Ruler(49, R.string.GeorgyLvov_f, R.string.GeorgyLvov, R.string.GeorgyLvov_1, R.string.GeorgyLvov_2, R.string.GeorgyLvov_1_d,
                        R.drawable.data_georgylvov, 1),
                new Ruler(50, R.string.Igor_f, R.string.Igor, R.string.Igor_1, R.string.Igor_2, R.string.Igor_1_d,
                        R.drawable.data_igor, 2),
                new Ruler(87, R.string.VasilyII_f, R.string.VasilyII, R.string.VasilyII_1, R.string.VasilyII_2, R.string.VasilyII_1_d,
                        R.drawable.data_vasilyii, 2),
                new Ruler(92, R.string.IvanVI_f, R.string.IvanVI, R.string.IvanVI_1, R.string.IvanVI_2, R.string.IvanVI_1_d,
                        R.drawable.data_ivanvi, 1),
                new Ruler(93, R.string.AnnaLeopoldovna_f, R.string.AnnaLeopoldovna, R.string.AnnaLeopoldovna_1, R.string.AnnaLeopoldovna_2, R.string.AnnaLeopoldovna_1_d,
                        R.drawable.data_annaleopoldovna, 3),
                new Ruler(94, R.string.Malenkov_f, R.string.Malenkov, R.string.Malenkov_1, R.string.Malenkov_2, R.string.Malenkov_1_d,
                        R.drawable.data_malenkov, 1)
        );
    }
}
