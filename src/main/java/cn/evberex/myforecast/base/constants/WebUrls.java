/*
 * Web page addresses for a help page, a service page and a public wiki page.
 */
package cn.evberex.myforecast.base.constants;

public interface WebUrls {
    String helpPageUrl = "https://site.example/#/private/publicwiki?id=5464a2946264cc27027e7e38376a3898";

    String serviceUrl = "https://site.example/#/private/service";

    String publicWikiUrl = "https://site.example/#/private/publicwiki?id=6f49505e6264cd8901fac78975095c8e";
}
