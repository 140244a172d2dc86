package app.support;

public final class ResourceIds8 {
  public static final int resourceId001 = 2131165366;

  public static final int resourceId002 = 2131165387;

  public static final int resourceId003 = 2131165200;

  public static final int resourceId004 = 2131165348;

  public static final int resourceId005 = 2131165239;

  public static final int resourceId006 = 2131165296;

  public static final int resourceId007 = 2131165358;

  public static final int resourceId008 = 2131165336;

  public static final int resourceId009 = 2131165306;

  public static final int resourceId010 = 2131165228;

  public static final int resourceId011 = 2131165343;

  public static final int resourceId012 = 2131165270;

  public static final int resourceId013 = 2131165380;

  public static final int resourceId014 = 2131165198;

  public static final int resourceId015 = 2131165346;

  public static final int resourceId016 = 2131165237;

  public static final int resourceId017 = 2131165294;

  public static final int resourceId018 = 2131165406;

  public static final int resourceId019 = 2131165221;

  public static final int resourceId020 = 2131165360;

  public static final int resourceId021 = 2131165338;

  public static final int resourceId022 = 2131165260;

  public static final int resourceId023 = 2131165308;

  public static final int resourceId024 = 2131165394;

  public static final int resourceId025 = 2131165211;

  public static final int resourceId026 = 2131165353;

  public static final int resourceId027 = 2131165329;

  public static final int resourceId028 = 2131165250;

  public static final int resourceId029 = 2131165301;

  public static final int resourceId030 = 2131165203;

  public static final int resourceId031 = 2131165322;

  public static final int resourceId032 = 2131165242;

  public static final int resourceId033 = 2131165382;

  public static final int resourceId034 = 2131165344;

  public static final int resourceId035 = 2131165316;

  public static final int resourceId036 = 2131165292;

  public static final int resourceId037 = 2131165184;

  public static final int resourceId038 = 2131165407;

  public static final int resourceId039 = 2131165223;

  public static final int resourceId040 = 2131165362;

  public static final int resourceId041 = 2131165290;

  public static final int resourceId042 = 2131165265;

  public static final int resourceId043 = 2131165310;

  public static final int resourceId044 = 2131165191;

  public static final int resourceId045 = 2131165204;

  public static final int resourceId046 = 2131165281;

  public static final int resourceId047 = 2131165323;

  public static final int resourceId048 = 2131165243;

  public static final int resourceId049 = 2131165386;

  public static final int resourceId050 = 2131165275;

  public static final int resourceId051 = 2131165213;

  public static final int resourceId052 = 2131165331;

  public static final int resourceId053 = 2131165252;

  public static final int resourceId054 = 2131165340;

  public static final int resourceId055 = 2131165277;

  public static final int resourceId056 = 2131165405;

  public static final int resourceId057 = 2131165220;

  public static final int resourceId058 = 2131165359;

  public static final int resourceId059 = 2131165289;

  public static final int resourceId060 = 2131165337;

  public static final int resourceId061 = 2131165259;

  public static final int resourceId062 = 2131165307;

  public static final int resourceId063 = 2131165378;

  public static final int resourceId064 = 2131165206;

  public static final int resourceId065 = 2131165245;

  public static final int resourceId066 = 2131165210;

  public static final int resourceId067 = 2131165328;

  public static final int resourceId068 = 2131165249;

  public static final int resourceId069 = 2131165276;

  public static final int resourceId070 = 2131165404;

  public static final int resourceId071 = 2131165219;

  public static final int resourceId072 = 2131165258;

  public static final int resourceId073 = 2131165377;

  public static final int resourceId074 = 2131165390;

  public static final int resourceId075 = 2131165205;

  public static final int resourceId076 = 2131165350;

  public static final int resourceId077 = 2131165282;

  public static final int resourceId078 = 2131165324;

  public static final int resourceId079 = 2131165244;

  public static final int resourceId080 = 2131165298;

  public static final int resourceId081 = 2131165369;

  public static final int resourceId082 = 2131165385;

  public static final int resourceId083 = 2131165196;

  public static final int resourceId084 = 2131165235;

  public static final int resourceId085 = 2131165367;

  public static final int resourceId086 = 2131165273;

  public static final int resourceId087 = 2131165392;

  public static final int resourceId088 = 2131165208;

  public static final int resourceId089 = 2131165351;

  public static final int resourceId090 = 2131165283;

  public static final int resourceId091 = 2131165326;

  public static final int resourceId092 = 2131165247;

  public static final int resourceId093 = 2131165299;

  public static final int resourceId094 = 2131165370;

  public static final int resourceId095 = 2131165187;

  public static final int resourceId096 = 2131165391;

  public static final int resourceId097 = 2131165207;

  public static final int resourceId098 = 2131165325;

  public static final int resourceId099 = 2131165246;

  public static final int resourceId100 = 2131165186;

  public static final int resourceId101 = 2131165403;

  public static final int resourceId102 = 2131165218;

  public static final int resourceId103 = 2131165357;

  public static final int resourceId104 = 2131165288;

  public static final int resourceId105 = 2131165335;

  public static final int resourceId106 = 2131165257;

  public static final int resourceId107 = 2131165305;

  public static final int resourceId108 = 2131165376;

  public static final int resourceId109 = 2131165190;

  public static final int resourceId110 = 2131165373;

  public static final int resourceId111 = 2131165408;

  public static final int resourceId112 = 2131165224;

  public static final int resourceId113 = 2131165363;

  public static final int resourceId114 = 2131165266;

  public static final int resourceId115 = 2131165311;

  public static final int resourceId116 = 2131165347;

  public static final int resourceId117 = 2131165320;

  public static final int resourceId118 = 2131165295;

  public static final int resourceId119 = 2131165215;

  public static final int resourceId120 = 2131165333;

  public static final int resourceId121 = 2131165254;

  public static final int resourceId122 = 2131165374;

  public static final int resourceId123 = 2131165222;

  public static final int resourceId124 = 2131165361;

  public static final int resourceId125 = 2131165261;

  public static final int resourceId126 = 2131165309;

  public static final int resourceId127 = 2131165226;

  public static final int resourceId128 = 2131165365;

  public static final int resourceId129 = 2131165341;

  public static final int resourceId130 = 2131165268;

  public static final int resourceId131 = 2131165313;

  public static final int resourceId132 = 2131165388;

  public static final int resourceId133 = 2131165201;

  public static final int resourceId134 = 2131165349;

  public static final int resourceId135 = 2131165321;

  public static final int resourceId136 = 2131165240;

  public static final int resourceId137 = 2131165297;

  public static final int resourceId138 = 2131165194;

  public static final int resourceId139 = 2131165314;

  public static final int resourceId140 = 2131165230;

  public static final int resourceId141 = 2131165383;

  public static final int resourceId142 = 2131165345;

  public static final int resourceId143 = 2131165317;

  public static final int resourceId144 = 2131165293;

  public static final int resourceId145 = 2131165185;

  public static final int resourceId146 = 2131165396;

  public static final int resourceId147 = 2131165214;

  public static final int resourceId148 = 2131165355;

  public static final int resourceId149 = 2131165286;

  public static final int resourceId150 = 2131165253;

  public static final int resourceId151 = 2131165303;

  public static final int resourceId152 = 2131165188;

  public static final int resourceId153 = 2131165199;

  public static final int resourceId154 = 2131165280;

  public static final int resourceId155 = 2131165319;

  public static final int resourceId156 = 2131165238;

  public static final int resourceId157 = 2131165384;

  public static final int resourceId158 = 2131165272;

  public static final int resourceId159 = 2131165197;

  public static final int resourceId160 = 2131165318;

  public static final int resourceId161 = 2131165236;

  public static final int resourceId162 = 2131165332;

  public static final int resourceId163 = 2131165274;

  public static final int resourceId164 = 2131165395;

  public static final int resourceId165 = 2131165212;

  public static final int resourceId166 = 2131165354;

  public static final int resourceId167 = 2131165285;

  public static final int resourceId168 = 2131165330;

  public static final int resourceId169 = 2131165251;

  public static final int resourceId170 = 2131165302;

  public static final int resourceId171 = 2131165372;

  public static final int resourceId172 = 2131165217;

  public static final int resourceId173 = 2131165256;

  public static final int resourceId174 = 2131165195;

  public static final int resourceId175 = 2131165315;

  public static final int resourceId176 = 2131165231;

  public static final int resourceId177 = 2131165279;

  public static final int resourceId178 = 2131165229;

  public static final int resourceId179 = 2131165271;

  public static final int resourceId180 = 2131165381;

  public static final int resourceId181 = 2131165393;

  public static final int resourceId182 = 2131165209;

  public static final int resourceId183 = 2131165352;

  public static final int resourceId184 = 2131165284;

  public static final int resourceId185 = 2131165327;

  public static final int resourceId186 = 2131165248;

  public static final int resourceId187 = 2131165300;

  public static final int resourceId188 = 2131165371;

  public static final int resourceId189 = 2131165389;

  public static final int resourceId190 = 2131165202;

  public static final int resourceId191 = 2131165241;

  public static final int resourceId192 = 2131165368;

  public static final int resourceId193 = 2131165278;

  public static final int resourceId194 = 2131165409;

  public static final int resourceId195 = 2131165225;

  public static final int resourceId196 = 2131165364;

  public static final int resourceId197 = 2131165291;

  public static final int resourceId198 = 2131165339;

  public static final int resourceId199 = 2131165267;

  public static final int resourceId200 = 2131165312;

  public static final int resourceId201 = 2131165379;

  public static final int resourceId202 = 2131165192;

  public static final int resourceId203 = 2131165227;

  public static final int resourceId204 = 2131165342;

  public static final int resourceId205 = 2131165269;

  public static final int resourceId206 = 2131165193;

  public static final int resourceId207 = 2131165402;

  public static final int resourceId208 = 2131165216;

  public static final int resourceId209 = 2131165356;

  public static final int resourceId210 = 2131165287;

  public static final int resourceId211 = 2131165334;

  public static final int resourceId212 = 2131165255;

  public static final int resourceId213 = 2131165304;

  public static final int resourceId214 = 2131165375;

  public static final int resourceId215 = 2131165189;
}
